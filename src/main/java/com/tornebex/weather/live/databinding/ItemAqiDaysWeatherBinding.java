/*
 * Gives typed access to the three views of item_aqi_days_weather, which are two text labels and a
 * bar view. It also offers inflate and bind factories that all resolve to
 * R.layout.item_aqi_days_weather through ViewDataBinding, using DataBindingUtil's default
 * component when none is passed.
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

import com.tornebex.weather.live.R;

/**
 * Binding for item_aqi_days_weather: one day of the AQI chart.
 */
public abstract class ItemAqiDaysWeatherBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView aqiDaysWeatherTvAqi;

  @NonNull
  public final AppCompatTextView aqiDaysWeatherTvDate;

  /**
   * A plain View, so only View members are reachable on it without a cast.
   */
  @NonNull
  public final View aqiDaysWeatherViewBar;

  /**
   * The implementation's casts are passed by position and must match this parameter order.
   */
  public ItemAqiDaysWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aqiDaysWeatherTvAqi,
      AppCompatTextView aqiDaysWeatherTvDate,
      View aqiDaysWeatherViewBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiDaysWeatherTvAqi = aqiDaysWeatherTvAqi;
    this.aqiDaysWeatherTvDate = aqiDaysWeatherTvDate;
    this.aqiDaysWeatherViewBar = aqiDaysWeatherViewBar;
  }

  @NonNull
  public static ItemAqiDaysWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAqiDaysWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved: the row is inflated detached, with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAqiDaysWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation for this layout happens here; with attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemAqiDaysWeatherBinding>inflateInternal(inflater, R.layout.item_aqi_days_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAqiDaysWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAqiDaysWeatherBinding>inflateInternal(inflater, R.layout.item_aqi_days_weather, null, false, component);
  }

  public static ItemAqiDaysWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAqiDaysWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so this cast assumes the view came from
    // item_aqi_days_weather.
    return (ItemAqiDaysWeatherBinding) bind(component, view, R.layout.item_aqi_days_weather);
  }
}
