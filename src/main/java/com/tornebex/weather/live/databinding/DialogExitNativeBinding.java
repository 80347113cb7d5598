/*
 * Exposes the ad container and the exit and stay-in-app text views of the dialog_exit_native
 * layout as final fields. The binding is created by inflating that layout or by wrapping an
 * inflated root. The ad container has the NativeAdLayout type, so the layout's view with that id
 * must be of this type. Factories that omit the component use
 * DataBindingUtil.getDefaultComponent().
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

import com.tornebex.gromore.views.NativeAdLayout;
import com.tornebex.weather.live.R;

/**
 * Binding for dialog_exit_native: the native ad and the exit and stay buttons.
 */
public abstract class DialogExitNativeBinding extends ViewDataBinding {

  @NonNull
  public final NativeAdLayout exitNativeFlAd;

  @NonNull
  public final AppCompatTextView exitNativeTvExit;

  @NonNull
  public final AppCompatTextView exitNativeTvStayApp;

  /**
   * The three views come in field order: the ad container from slot 1, exit from slot 2 and stay
   * from slot 3, which here also matches the slot order.
   */
  public DialogExitNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdLayout exitNativeFlAd,
      AppCompatTextView exitNativeTvExit,
      AppCompatTextView exitNativeTvStayApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitNativeFlAd = exitNativeFlAd;
    this.exitNativeTvExit = exitNativeTvExit;
    this.exitNativeTvStayApp = exitNativeTvStayApp;
  }

  @NonNull
  public static DialogExitNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExitNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExitNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitNativeBinding>inflateInternal(inflater, R.layout.dialog_exit_native, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogExitNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogExitNativeBinding>inflateInternal(inflater, R.layout.dialog_exit_native, null, false, component);
  }

  public static DialogExitNativeBinding bind(@NonNull View view) {
    // Reads the default component on each call, so a component set later through DataBindingUtil
    // applies to later binds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitNativeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExitNativeBinding) bind(component, view, R.layout.dialog_exit_native);
  }
}
