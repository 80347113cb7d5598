/*
 * Typed access to the two FrameLayouts of layout_gm_native_express, plus static factories that
 * inflate that layout or wrap a view that is already inflated. Every inflate overload ends in
 * inflateInternal with R.layout.layout_gm_native_express. The overloads without a component pass
 * DataBindingUtil's default component. bind hands the view to the data binding library, which
 * checks its tag and builds LayoutGmNativeExpressBindingImpl.
 */
package com.tornebex.gromore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.gromore.R;

/**
 * Binding for layout_gm_native_express: the container of a template native ad.
 */
public abstract class LayoutGmNativeExpressBinding extends ViewDataBinding {

  /**
   * This is the layout's root view (slot 0 in the Impl); gmNativeExpressFlAd is the child with id
   * gmNativeExpress_flAd.
   */
  @NonNull
  public final FrameLayout gmNativeExpressAdView;

  @NonNull
  public final FrameLayout gmNativeExpressFlAd;

  public LayoutGmNativeExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gmNativeExpressAdView,
      FrameLayout gmNativeExpressFlAd) {
    // The Impl passes 0 observed fields, since this layout binds no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.gmNativeExpressAdView = gmNativeExpressAdView;
    this.gmNativeExpressFlAd = gmNativeExpressFlAd;
  }

  @NonNull
  public static LayoutGmNativeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGmNativeExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGmNativeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With a null root, the XML root's
    // layout params are not applied.
    return ViewDataBinding.<LayoutGmNativeExpressBinding>inflateInternal(inflater, R.layout.layout_gm_native_express, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGmNativeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGmNativeExpressBinding>inflateInternal(inflater, R.layout.layout_gm_native_express, null, false, component);
  }

  public static LayoutGmNativeExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGmNativeExpressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds the Impl only when the view's tag matches this
    // layout. A mismatched tag throws, and an unknown layout gives null.
    return (LayoutGmNativeExpressBinding) bind(component, view, R.layout.layout_gm_native_express);
  }
}
