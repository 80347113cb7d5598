/*
 * Gives typed access to the icon, title and value views of layout_pressure_weather, and builds the
 * binding by inflating that layout or by binding a view already inflated from it. The two inflate
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call ViewDataBinding.inflateInternal with
 * R.layout.layout_pressure_weather. bind follows the same pattern through ViewDataBinding.bind.
 * The three view fields are set once in the constructor and never reassigned.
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
 * Binding for layout_pressure_weather: the pressure title and value.
 */
public abstract class LayoutPressureWeatherBinding extends ViewDataBinding {

  /**
   * The icon view sits beside the two text views.
   */
  @NonNull
  public final AppCompatImageView pressureWeatherIvIcon;

  @NonNull
  public final AppCompatTextView pressureWeatherTvTitle;

  @NonNull
  public final AppCompatTextView pressureWeatherTvValue;

  /**
   * The order of the view parameters is the order the subclass passes its mapped slots in.
   */
  public LayoutPressureWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView pressureWeatherIvIcon,
      AppCompatTextView pressureWeatherTvTitle,
      AppCompatTextView pressureWeatherTvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pressureWeatherIvIcon = pressureWeatherIvIcon;
    this.pressureWeatherTvTitle = pressureWeatherTvTitle;
    this.pressureWeatherTvValue = pressureWeatherTvValue;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only lends its
   * layout parameters.
   */
  @NonNull
  public static LayoutPressureWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPressureWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place the returned root view in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPressureWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPressureWeatherBinding>inflateInternal(inflater, R.layout.layout_pressure_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPressureWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPressureWeatherBinding>inflateInternal(inflater, R.layout.layout_pressure_weather, null, false, component);
  }

  /**
   * The view must be the root of a layout_pressure_weather tree; the layout id is fixed and the
   * result is cast to this type.
   */
  public static LayoutPressureWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPressureWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPressureWeatherBinding) bind(component, view, R.layout.layout_pressure_weather);
  }
}
