/*
 * Exposes the one text view of the city search result layout and offers static factories that
 * create the binding either by inflating that layout or by attaching to a view already inflated
 * from it. The three-argument and one-argument inflate forms pass DataBindingUtil's default
 * component to the deprecated forms, which call ViewDataBinding.inflateInternal with the layout
 * id; bind(view) likewise forwards to bind(view, component), which casts the result of
 * ViewDataBinding.bind.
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
 * Binding for item_city_search: one search result.
 */
public abstract class ItemCitySearchBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView citySearchTvCity;

  public ItemCitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView citySearchTvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here from the view the subclass found in the inflated tree, so the field stays
    // the same for the life of the binding.
    this.citySearchTvCity = citySearchTvCity;
  }

  @NonNull
  public static ItemCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCitySearchBinding>inflateInternal(inflater, R.layout.item_city_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemCitySearchBinding>inflateInternal(inflater, R.layout.item_city_search, null, false, component);
  }

  public static ItemCitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCitySearchBinding) bind(component, view, R.layout.item_city_search);
  }
}
