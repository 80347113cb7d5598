/*
 * Base binding for an ad entry in the news list. It exposes one ad container view and static
 * factories that inflate item_ttnews_ad or bind a view already inflated from it. The
 * three-argument and one-argument inflate calls forward to the deprecated overloads with the
 * default component, and those call inflateInternal with this layout id. Every path therefore
 * yields the concrete subclass for this layout.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.TTNewsNativeAdLayout;

/**
 * Binding for item_ttnews_ad: a native ad in the news list.
 */
public abstract class ItemTtnewsAdBinding extends ViewDataBinding {

  /**
   * Typed as the app's TTNewsNativeAdLayout, so the view at this id in the layout must be that
   * class, or the cast in the subclass fails.
   */
  @NonNull
  public final TTNewsNativeAdLayout ttnewsAdFlAd;

  public ItemTtnewsAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTNewsNativeAdLayout ttnewsAdFlAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ttnewsAdFlAd = ttnewsAdFlAd;
  }

  @NonNull
  public static ItemTtnewsAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTtnewsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTtnewsAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTtnewsAdBinding>inflateInternal(inflater, R.layout.item_ttnews_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTtnewsAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ItemTtnewsAdBinding>inflateInternal(inflater, R.layout.item_ttnews_ad, null, false, component);
  }

  public static ItemTtnewsAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTtnewsAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_ttnews_ad, whose layout id is passed along
    // here.
    return (ItemTtnewsAdBinding) bind(component, view, R.layout.item_ttnews_ad);
  }
}
