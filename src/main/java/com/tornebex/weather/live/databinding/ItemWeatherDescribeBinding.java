/*
 * Holds typed references to one image view and two text views of the item_weather_describe layout.
 * Its static factories either inflate that layout or recover a binding for a view that already
 * exists. Each factory ends in ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.item_weather_describe. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemWeatherDescribeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView weatherDescriptionIcon;

  @NonNull
  public final AppCompatTextView weatherDescriptionTvDescribe;

  @NonNull
  public final AppCompatTextView weatherDescriptionTvTitle;

  /**
   * Only a subclass can supply the child views; _localFieldCount passes straight to
   * ViewDataBinding, and the final fields cannot be replaced afterwards.
   */
  public ItemWeatherDescribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView weatherDescriptionIcon, AppCompatTextView weatherDescriptionTvDescribe,
      AppCompatTextView weatherDescriptionTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherDescriptionIcon = weatherDescriptionIcon;
    this.weatherDescriptionTvDescribe = weatherDescriptionTvDescribe;
    this.weatherDescriptionTvTitle = weatherDescriptionTvTitle;
  }

  @NonNull
  public static ItemWeatherDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, so attaching or only borrowing the parent's
    // layout params is the caller's choice here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeatherDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWeatherDescribeBinding>inflateInternal(inflater, R.layout.item_weather_describe, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeatherDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeatherDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemWeatherDescribeBinding>inflateInternal(inflater, R.layout.item_weather_describe, null, false, component);
  }

  public static ItemWeatherDescribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeatherDescribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_weather_describe; the layout id argument tells the
    // base class which binding to look up.
    return (ItemWeatherDescribeBinding)bind(component, view, R.layout.item_weather_describe);
  }
}
