/*
 * Holds direct references to the twelve views of one daily forecast row, two image views, nine
 * text views and a LinearLayoutCompat container, each supplied by a subclass constructor and fixed
 * afterwards. Static inflate overloads create the row from R.layout.item_daily_weather and bind
 * overloads attach to a view already inflated from it; the short forms fill in DataBindingUtil's
 * default component and delegate to the deprecated forms, which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

/**
 * Binding for item_daily_weather: one day of the daily forecast.
 */
public abstract class ItemDailyWeatherBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView dailyWeatherIvDayWeather;

  @NonNull
  public final AppCompatImageView dailyWeatherIvNightWeather;

  @NonNull
  public final AppCompatTextView dailyWeatherTvAirLevel;

  @NonNull
  public final AppCompatTextView dailyWeatherTvDate;

  @NonNull
  public final AppCompatTextView dailyWeatherTvDayWeather;

  @NonNull
  public final AppCompatTextView dailyWeatherTvHighTem;

  @NonNull
  public final AppCompatTextView dailyWeatherTvLowTem;

  @NonNull
  public final AppCompatTextView dailyWeatherTvNightWeather;

  @NonNull
  public final AppCompatTextView dailyWeatherTvWeek;

  @NonNull
  public final AppCompatTextView dailyWeatherTvWindLevel;

  @NonNull
  public final AppCompatTextView dailyWeatherTvWindOri;

  /**
   * A child of the row rather than its root: ItemDailyWeatherBindingImpl takes it from slot 1 of
   * the mapped views and keeps the root from slot 0 in a field of its own.
   */
  @NonNull
  public final LinearLayoutCompat futureLlContainer;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order of the mapped
   * views, so arguments must be matched by name; swapping two text views still compiles but wires
   * the wrong view to each field.
   */
  public ItemDailyWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dailyWeatherIvDayWeather,
      AppCompatImageView dailyWeatherIvNightWeather,
      AppCompatTextView dailyWeatherTvAirLevel,
      AppCompatTextView dailyWeatherTvDate,
      AppCompatTextView dailyWeatherTvDayWeather,
      AppCompatTextView dailyWeatherTvHighTem,
      AppCompatTextView dailyWeatherTvLowTem,
      AppCompatTextView dailyWeatherTvNightWeather,
      AppCompatTextView dailyWeatherTvWeek,
      AppCompatTextView dailyWeatherTvWindLevel,
      AppCompatTextView dailyWeatherTvWindOri,
      LinearLayoutCompat futureLlContainer) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ItemDailyWeatherBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyWeatherIvDayWeather = dailyWeatherIvDayWeather;
    this.dailyWeatherIvNightWeather = dailyWeatherIvNightWeather;
    this.dailyWeatherTvAirLevel = dailyWeatherTvAirLevel;
    this.dailyWeatherTvDate = dailyWeatherTvDate;
    this.dailyWeatherTvDayWeather = dailyWeatherTvDayWeather;
    this.dailyWeatherTvHighTem = dailyWeatherTvHighTem;
    this.dailyWeatherTvLowTem = dailyWeatherTvLowTem;
    this.dailyWeatherTvNightWeather = dailyWeatherTvNightWeather;
    this.dailyWeatherTvWeek = dailyWeatherTvWeek;
    this.dailyWeatherTvWindLevel = dailyWeatherTvWindLevel;
    this.dailyWeatherTvWindOri = dailyWeatherTvWindOri;
    this.futureLlContainer = futureLlContainer;
  }

  @NonNull
  public static ItemDailyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDailyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDailyWeatherBinding>inflateInternal(inflater, R.layout.item_daily_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDailyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and never attaches, so layout params from the row's root attributes are
    // dropped; the three-argument form with a parent keeps them.
    return ViewDataBinding.<ItemDailyWeatherBinding>inflateInternal(inflater, R.layout.item_daily_weather, null, false, component);
  }

  public static ItemDailyWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDailyWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDailyWeatherBinding) bind(component, view, R.layout.item_daily_weather);
  }
}
