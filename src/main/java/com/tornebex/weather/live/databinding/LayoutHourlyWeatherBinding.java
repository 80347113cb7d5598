/*
 * Base binding for the hourly weather section. It exposes a RecyclerView for the hourly list and
 * one text view. Static factories inflate layout_hourly_weather or bind a view already inflated
 * from it. Every factory ends in inflateInternal or bind with this layout id, and fills in the
 * default component when none is given. The concrete subclass fills the two fields from its mapped
 * views.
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

import com.tornebex.weather.live.R;

/**
 * Binding for layout_hourly_weather: sunrise text and the hourly list.
 */
public abstract class LayoutHourlyWeatherBinding extends ViewDataBinding {

  /**
   * The list view itself; the adapter and layout manager are set outside this binding.
   */
  @NonNull
  public final RecyclerView hourlyWeatherRv;

  @NonNull
  public final AppCompatTextView hourlyWeatherTvSun;

  /**
   * The list comes before the text here, which is the reverse of the subclass slot order.
   */
  public LayoutHourlyWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hourlyWeatherRv,
      AppCompatTextView hourlyWeatherTvSun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourlyWeatherRv = hourlyWeatherRv;
    this.hourlyWeatherTvSun = hourlyWeatherTvSun;
  }

  @NonNull
  public static LayoutHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the section is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHourlyWeatherBinding>inflateInternal(inflater, R.layout.layout_hourly_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutHourlyWeatherBinding>inflateInternal(inflater, R.layout.layout_hourly_weather, null, false, component);
  }

  public static LayoutHourlyWeatherBinding bind(@NonNull View view) {
    // Use on a view already inflated from layout_hourly_weather to get its binding without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHourlyWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHourlyWeatherBinding) bind(component, view, R.layout.layout_hourly_weather);
  }
}
