/*
 * Holds typed view references for the item_aqi_5day layout: a ConstraintLayout, three
 * AppCompatTextView fields and a plain View, each set once through the constructor. The inflate
 * and bind methods follow the same pattern as the other binding class here and differ only in
 * passing R.layout.item_aqi_5day.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

public abstract class ItemAqi5dayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aqi5dayCl;

  @NonNull
  public final AppCompatTextView aqi5dayDate;

  @NonNull
  public final AppCompatTextView aqi5dayDay;

  @NonNull
  public final View aqi5dayView;

  @NonNull
  public final AppCompatTextView aqiTvAirLevel;

  /**
   * The arguments are positional. aqi5dayDate, aqi5dayDay and aqiTvAirLevel are all
   * AppCompatTextView, so swapping any two of them still compiles but stores the wrong views.
   */
  public ItemAqi5dayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aqi5dayCl, AppCompatTextView aqi5dayDate, AppCompatTextView aqi5dayDay,
      View aqi5dayView, AppCompatTextView aqiTvAirLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqi5dayCl = aqi5dayCl;
    this.aqi5dayDate = aqi5dayDate;
    this.aqi5dayDay = aqi5dayDay;
    this.aqi5dayView = aqi5dayView;
    this.aqiTvAirLevel = aqiTvAirLevel;
  }

  @NonNull
  public static ItemAqi5dayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAqi5dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root's layout_ attributes do not produce
    // LayoutParams until the view is added somewhere.
    return ViewDataBinding.<ItemAqi5dayBinding>inflateInternal(inflater, R.layout.item_aqi_5day, null, false, component);
  }

  @NonNull
  public static ItemAqi5dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAqi5dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAqi5dayBinding>inflateInternal(inflater, R.layout.item_aqi_5day, root, attachToRoot, component);
  }

  public static ItemAqi5dayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAqi5dayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_aqi_5day and casts the base result to this type.
    return (ItemAqi5dayBinding)bind(component, view, R.layout.item_aqi_5day);
  }
}
