/*
 * Wraps the single add text view of item_city_manager_footer and offers factories that inflate
 * that layout or bind an existing view. All of them resolve to R.layout.item_city_manager_footer
 * through ViewDataBinding, with DataBindingUtil's default component when none is passed.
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
 * Binding for item_city_manager_footer: the add-city row.
 */
public abstract class ItemCityManagerFooterBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView cityManagerFooterTvAdd;

  /**
   * Only keeps the view that the implementation found; the local field count is forwarded
   * unchanged.
   */
  public ItemCityManagerFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cityManagerFooterTvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityManagerFooterTvAdd = cityManagerFooterTvAdd;
  }

  @NonNull
  public static ItemCityManagerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCityManagerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityManagerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCityManagerFooterBinding>inflateInternal(inflater, R.layout.item_city_manager_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCityManagerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCityManagerFooterBinding>inflateInternal(inflater, R.layout.item_city_manager_footer, null, false, component);
  }

  public static ItemCityManagerFooterBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityManagerFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast assumes the view was inflated from item_city_manager_footer.
    return (ItemCityManagerFooterBinding) bind(component, view, R.layout.item_city_manager_footer);
  }
}
