/*
 * Gives typed access to the two views of layout_life_weather, a RecyclerView and a
 * LifeCalendarView, and creates the binding either by inflating that layout or by attaching to a
 * view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.layout_life_weather, and both bind overloads end in ViewDataBinding.bind with the
 * same layout id. The shorter overloads only fill in DataBindingUtil.getDefaultComponent() as the
 * binding component.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.LifeCalendarView;

/**
 * Binding for layout_life_weather: the life indices and the calendar card.
 */
public abstract class LayoutLifeWeatherBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView lifeWeatherRv;

  @NonNull
  public final LifeCalendarView lifeWeatherViewCalendar;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the base class's table
   * of observed fields.
   */
  public LayoutLifeWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lifeWeatherRv,
      LifeCalendarView lifeWeatherViewCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lifeWeatherRv = lifeWeatherRv;
    this.lifeWeatherViewCalendar = lifeWeatherViewCalendar;
  }

  /**
   * root supplies layout parameters for the inflated view, and with attachToRoot true the view is
   * also added to root.
   */
  @NonNull
  public static LayoutLifeWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLifeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLifeWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLifeWeatherBinding>inflateInternal(inflater, R.layout.layout_life_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLifeWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLifeWeatherBinding>inflateInternal(inflater, R.layout.layout_life_weather, null, false, component);
  }

  /**
   * The view must come from layout_life_weather, since the layout id passed on is fixed and the
   * result is cast to this type.
   */
  public static LayoutLifeWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLifeWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLifeWeatherBinding) bind(component, view, R.layout.layout_life_weather);
  }
}
