/*
 * Exposes six views of fragment_day_15_child as public final fields: a NativeAdLayout, a
 * RecyclerView, three text views and a LifeCalendarView. A concrete subclass locates them in the
 * inflated tree and passes them to the constructor, which stores them once. Callers get an
 * instance through the static inflate overloads, which pass R.layout.fragment_day_15_child to
 * ViewDataBinding, or through bind. The overloads without a component use DataBindingUtil's
 * default.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.gromore.views.NativeAdLayout;
import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.LifeCalendarView;

/**
 * Binding for fragment_day_15_child: one day of the 15-day forecast.
 */
public abstract class FragmentDay15ChildBinding extends ViewDataBinding {

  @NonNull
  public final NativeAdLayout day15ChildContainerAd;

  @NonNull
  public final RecyclerView day15ChildRecycler;

  @NonNull
  public final AppCompatTextView day15ChildTvSkycon;

  @NonNull
  public final AppCompatTextView day15ChildTvWeatherTem;

  @NonNull
  public final AppCompatTextView day15ChildTvWind;

  /**
   * Its view ID has the day15_ prefix rather than day15Child_, and the subclass's lookup table
   * matches that ID exactly.
   */
  @NonNull
  public final LifeCalendarView day15ViewCalendar;

  public FragmentDay15ChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdLayout day15ChildContainerAd,
      RecyclerView day15ChildRecycler,
      AppCompatTextView day15ChildTvSkycon,
      AppCompatTextView day15ChildTvWeatherTem,
      AppCompatTextView day15ChildTvWind,
      LifeCalendarView day15ViewCalendar) {
    // The subclass passes 0 here, since the layout has no observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.day15ChildContainerAd = day15ChildContainerAd;
    this.day15ChildRecycler = day15ChildRecycler;
    this.day15ChildTvSkycon = day15ChildTvSkycon;
    this.day15ChildTvWeatherTem = day15ChildTvWeatherTem;
    this.day15ChildTvWind = day15ChildTvWind;
    this.day15ViewCalendar = day15ViewCalendar;
  }

  @NonNull
  public static FragmentDay15ChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot chooses whether the new tree is added to root or root only supplies its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDay15ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDay15ChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDay15ChildBinding>inflateInternal(inflater, R.layout.fragment_day_15_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDay15ChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentDay15ChildBinding>inflateInternal(inflater, R.layout.fragment_day_15_child, null, false, component);
  }

  public static FragmentDay15ChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDay15ChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that was inflated from fragment_day_15_child, because the cast assumes
    // that layout's binding type.
    return (FragmentDay15ChildBinding) bind(component, view, R.layout.fragment_day_15_child);
  }
}
