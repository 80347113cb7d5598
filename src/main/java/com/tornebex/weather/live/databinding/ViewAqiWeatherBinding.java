/*
 * Abstract binding for the AQI forecast view: a title text view and a RecyclerView as public final
 * fields, assigned once by the generated subclass. The static inflate overloads all reach
 * inflateInternal with view_aqi_weather, using the default binding component when none is given;
 * bind wraps a view already inflated from that layout.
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
 * Binding for view_aqi_weather: the AQI of the coming days.
 */
public abstract class ViewAqiWeatherBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView aqiWeatherRv;

  @NonNull
  public final AppCompatTextView aqiWeatherTvTitle;

  /**
   * The subclass passes 0 for _localFieldCount, as nothing in the layout is observed.
   */
  public ViewAqiWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aqiWeatherRv,
      AppCompatTextView aqiWeatherTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiWeatherRv = aqiWeatherRv;
    this.aqiWeatherTvTitle = aqiWeatherTvTitle;
  }

  /**
   * With attachToRoot false, root only provides layout params; the caller adds the view itself.
   */
  @NonNull
  public static ViewAqiWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAqiWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAqiWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAqiWeatherBinding>inflateInternal(inflater, R.layout.view_aqi_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewAqiWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewAqiWeatherBinding>inflateInternal(inflater, R.layout.view_aqi_weather, null, false, component);
  }

  public static ViewAqiWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAqiWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, narrowed here to this type; the view must be this
    // layout's root.
    return (ViewAqiWeatherBinding) bind(component, view, R.layout.view_aqi_weather);
  }
}
