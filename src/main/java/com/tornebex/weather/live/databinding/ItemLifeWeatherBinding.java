/*
 * Exposes the title and description text views of one life index tile and static factories that
 * build the binding by inflating R.layout.item_life_weather or by binding a view already inflated
 * from it. The one- and three-argument inflate forms and bind(view) add DataBindingUtil's default
 * component and delegate to the deprecated forms, which call ViewDataBinding.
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
 * Binding for item_life_weather: one life index tile.
 */
public abstract class ItemLifeWeatherBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView lifeWeatherTvDesc;

  @NonNull
  public final AppCompatTextView lifeWeatherTvTitle;

  /**
   * The description comes before the title only because parameters follow field-name order;
   * ItemLifeWeatherBindingImpl passes bindings[2] then bindings[1] to match.
   */
  public ItemLifeWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView lifeWeatherTvDesc,
      AppCompatTextView lifeWeatherTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lifeWeatherTvDesc = lifeWeatherTvDesc;
    this.lifeWeatherTvTitle = lifeWeatherTvTitle;
  }

  @NonNull
  public static ItemLifeWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; either way the result is the binding, whose
    // getRoot() returns the inflated tile.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLifeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLifeWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLifeWeatherBinding>inflateInternal(inflater, R.layout.item_life_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLifeWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLifeWeatherBinding>inflateInternal(inflater, R.layout.item_life_weather, null, false, component);
  }

  public static ItemLifeWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLifeWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLifeWeatherBinding) bind(component, view, R.layout.item_life_weather);
  }
}
