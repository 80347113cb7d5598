/*
 * Declares the abstract binding for the splash ad dialog layout, exposing its one SplashAdLayout,
 * with static inflate and bind factories. Non-deprecated overloads look up the default component
 * from DataBindingUtil and delegate to the deprecated ones. Those call inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_splash_ad.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.gromore.views.SplashAdLayout;
import com.tornebex.weather.live.R;

/**
 * Binding for dialog_splash_ad: the splash ad shown on return to the app.
 */
public abstract class DialogSplashAdBinding extends ViewDataBinding {

  @NonNull
  public final SplashAdLayout splashAdFlAd;

  /**
   * The single view arrives already cast by the generated subclass, and this constructor only
   * stores it after the base class is set up.
   */
  public DialogSplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SplashAdLayout splashAdFlAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashAdFlAd = splashAdFlAd;
  }

  @NonNull
  public static DialogSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; in either case root, if given,
    // supplies layout params.
    return ViewDataBinding.<DialogSplashAdBinding>inflateInternal(inflater, R.layout.dialog_splash_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSplashAdBinding>inflateInternal(inflater, R.layout.dialog_splash_ad, null, false, component);
  }

  public static DialogSplashAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSplashAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view that already exists; the cast assumes the view came from dialog_splash_ad.
    return (DialogSplashAdBinding) bind(component, view, R.layout.dialog_splash_ad);
  }
}
