/*
 * Abstract binding for the calendar card of the life indices: eleven views (an inner
 * ConstraintLayout, three images, a lunar row and six text views) as public final fields, each
 * assigned once by the generated subclass's constructor. Static inflate overloads all end in
 * inflateInternal with view_life_calendar, using the default binding component when none is
 * passed, and bind wraps a view already inflated from that layout. Callers read the fields after
 * inflate or bind returns; nothing here sets text or images.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

/**
 * Binding for view_life_calendar: the calendar card of the life indices.
 */
public abstract class ViewLifeCalendarBinding extends ViewDataBinding {

  /**
   * An inner ConstraintLayout of the card, distinct from the root view.
   */
  @NonNull
  public final ConstraintLayout lifeCalendarCl;

  @NonNull
  public final AppCompatImageView lifeCalendarIvCalendar;

  @NonNull
  public final AppCompatImageView lifeCalendarIvJi;

  @NonNull
  public final AppCompatImageView lifeCalendarIvYi;

  @NonNull
  public final LinearLayoutCompat lifeCalendarLlLunar;

  @NonNull
  public final AppCompatTextView lifeCalendarTvJi;

  @NonNull
  public final AppCompatTextView lifeCalendarTvLunarMonth;

  @NonNull
  public final AppCompatTextView lifeCalendarTvLunarTime;

  @NonNull
  public final AppCompatTextView lifeCalendarTvSolarTerm;

  @NonNull
  public final AppCompatTextView lifeCalendarTvTime;

  @NonNull
  public final AppCompatTextView lifeCalendarTvYi;

  /**
   * Parameters come in alphabetical field order; the subclass matches each to its own array slot.
   */
  public ViewLifeCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lifeCalendarCl,
      AppCompatImageView lifeCalendarIvCalendar,
      AppCompatImageView lifeCalendarIvJi,
      AppCompatImageView lifeCalendarIvYi,
      LinearLayoutCompat lifeCalendarLlLunar,
      AppCompatTextView lifeCalendarTvJi,
      AppCompatTextView lifeCalendarTvLunarMonth,
      AppCompatTextView lifeCalendarTvLunarTime,
      AppCompatTextView lifeCalendarTvSolarTerm,
      AppCompatTextView lifeCalendarTvTime,
      AppCompatTextView lifeCalendarTvYi) {
    // The subclass passes 0 here, since the layout watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.lifeCalendarCl = lifeCalendarCl;
    this.lifeCalendarIvCalendar = lifeCalendarIvCalendar;
    this.lifeCalendarIvJi = lifeCalendarIvJi;
    this.lifeCalendarIvYi = lifeCalendarIvYi;
    this.lifeCalendarLlLunar = lifeCalendarLlLunar;
    this.lifeCalendarTvJi = lifeCalendarTvJi;
    this.lifeCalendarTvLunarMonth = lifeCalendarTvLunarMonth;
    this.lifeCalendarTvLunarTime = lifeCalendarTvLunarTime;
    this.lifeCalendarTvSolarTerm = lifeCalendarTvSolarTerm;
    this.lifeCalendarTvTime = lifeCalendarTvTime;
    this.lifeCalendarTvYi = lifeCalendarTvYi;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is returned unattached.
   */
  @NonNull
  public static ViewLifeCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLifeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, the same as the deprecated overload with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLifeCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLifeCalendarBinding>inflateInternal(inflater, R.layout.view_life_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLifeCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach; the view is not placed in any container.
    return ViewDataBinding.<ViewLifeCalendarBinding>inflateInternal(inflater, R.layout.view_life_calendar, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_life_calendar; the binding is built on it.
   */
  public static ViewLifeCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLifeCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, narrowed here to this class.
    return (ViewLifeCalendarBinding) bind(component, view, R.layout.view_life_calendar);
  }
}
