/*
 * Exposes the single title view of item_city_manager_header and provides factories that inflate
 * that layout or bind an existing view. Each factory ends in ViewDataBinding with
 * R.layout.item_city_manager_header and uses DataBindingUtil's default component when the caller
 * passes none.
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
 * Binding for item_city_manager_header: the list header.
 */
public abstract class ItemCityManagerHeaderBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView cityManagerHeaderTvTitle;

  /**
   * Stores the title view it is given; because the class is abstract, a concrete subclass must
   * find the view and call this constructor.
   */
  public ItemCityManagerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cityManagerHeaderTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityManagerHeaderTvTitle = cityManagerHeaderTvTitle;
  }

  @NonNull
  public static ItemCityManagerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCityManagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the header is inflated detached, with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityManagerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemCityManagerHeaderBinding>inflateInternal(inflater, R.layout.item_city_manager_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCityManagerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCityManagerHeaderBinding>inflateInternal(inflater, R.layout.item_city_manager_header, null, false, component);
  }

  public static ItemCityManagerHeaderBinding bind(@NonNull View view) {
    // Wraps a view that already exists rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityManagerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so this cast assumes the view came from
    // item_city_manager_header.
    return (ItemCityManagerHeaderBinding) bind(component, view, R.layout.item_city_manager_header);
  }
}
