/*
 * Gives typed access to the icon and the forecast, temperature and time text views of one hourly
 * forecast cell, each set once by a subclass constructor. Static factories either inflate
 * R.layout.item_hourly_weather or attach to a view already inflated from it; the short forms
 * supply DataBindingUtil's default component and delegate to the deprecated forms, which end in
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

/**
 * Binding for item_hourly_weather: one hour of the hourly forecast.
 */
public abstract class ItemHourlyWeatherBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView hourlyWeatherIvIcon;

  @NonNull
  public final AppCompatTextView hourlyWeatherTvForecast;

  @NonNull
  public final AppCompatTextView hourlyWeatherTvTem;

  @NonNull
  public final AppCompatTextView hourlyWeatherTvTime;

  /**
   * Parameters come in field-name order, so ItemHourlyWeatherBindingImpl passes bindings[2], [3],
   * [4] and then [1]: the time view sits at slot 1 yet is the last parameter.
   */
  public ItemHourlyWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView hourlyWeatherIvIcon,
      AppCompatTextView hourlyWeatherTvForecast,
      AppCompatTextView hourlyWeatherTvTem,
      AppCompatTextView hourlyWeatherTvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourlyWeatherIvIcon = hourlyWeatherIvIcon;
    this.hourlyWeatherTvForecast = hourlyWeatherTvForecast;
    this.hourlyWeatherTvTem = hourlyWeatherTvTem;
    this.hourlyWeatherTvTime = hourlyWeatherTvTime;
  }

  @NonNull
  public static ItemHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the cell's layout params come from that parent
    // but the cell is not added to it.
    return ViewDataBinding.<ItemHourlyWeatherBinding>inflateInternal(inflater, R.layout.item_hourly_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHourlyWeatherBinding>inflateInternal(inflater, R.layout.item_hourly_weather, null, false, component);
  }

  /**
   * Reuses an already inflated item_hourly_weather view instead of inflating a new one, with the
   * default component.
   */
  public static ItemHourlyWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHourlyWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHourlyWeatherBinding) bind(component, view, R.layout.item_hourly_weather);
  }
}
