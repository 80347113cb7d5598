/*
 * Base binding for one tool entry. It holds the icon image and name text from item_my_tools and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_my_tools, and fills in the default component when the caller gives none. The
 * concrete subclass is what locates the views and fills these fields.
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
 * Binding for item_my_tools: one tool on the my page.
 */
public abstract class ItemMyToolsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView myToolsIvIcon;

  @NonNull
  public final AppCompatTextView myToolsTvName;

  /**
   * The subclass passes both views already located in the layout. _localFieldCount is the number
   * of observed fields, and the subclass passes 0 for it.
   */
  public ItemMyToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView myToolsIvIcon,
      AppCompatTextView myToolsTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myToolsIvIcon = myToolsIvIcon;
    this.myToolsTvName = myToolsTvName;
  }

  @NonNull
  public static ItemMyToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root. Passing a parent with false still
    // lets the inflater take layout params from that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root layout params are not resolved against any container, and
    // the caller must attach the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyToolsBinding>inflateInternal(inflater, R.layout.item_my_tools, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMyToolsBinding>inflateInternal(inflater, R.layout.item_my_tools, null, false, component);
  }

  public static ItemMyToolsBinding bind(@NonNull View view) {
    // Use this on a view already inflated from item_my_tools, such as a recycled row, to get its
    // binding without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyToolsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyToolsBinding) bind(component, view, R.layout.item_my_tools);
  }
}
