/*
 * Gives typed access to the three views of layout_splash_ad: a SplashAdLayout, an app icon and the
 * bottom row that holds it. It builds the binding by inflating that layout or by binding a view
 * already inflated from it. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with R.layout.layout_splash_ad. The bind overloads go through
 * ViewDataBinding.bind with the same layout id. The constructor stores the views it is given and
 * does no lookup itself.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.gromore.views.SplashAdLayout;
import com.tornebex.weather.live.R;

/**
 * Binding for layout_splash_ad: the splash ad and the app icon below it.
 */
public abstract class LayoutSplashAdBinding extends ViewDataBinding {

  /**
   * Typed as the library's SplashAdLayout, so callers can use that class's methods without
   * casting.
   */
  @NonNull
  public final SplashAdLayout splashAdFlAd;

  @NonNull
  public final AppCompatImageView splashAdIvIcon;

  /**
   * The bottom row under the ad, holding the icon.
   */
  @NonNull
  public final LinearLayoutCompat splashAdLlBottom;

  /**
   * The views arrive already located, in the order ad, icon, bottom row.
   */
  public LayoutSplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SplashAdLayout splashAdFlAd,
      AppCompatImageView splashAdIvIcon,
      LinearLayoutCompat splashAdLlBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashAdFlAd = splashAdFlAd;
    this.splashAdIvIcon = splashAdIvIcon;
    this.splashAdLlBottom = splashAdLlBottom;
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise root only supplies its layout
   * parameters.
   */
  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSplashAdBinding>inflateInternal(inflater, R.layout.layout_splash_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSplashAdBinding>inflateInternal(inflater, R.layout.layout_splash_ad, null, false, component);
  }

  /**
   * The view must come from layout_splash_ad, since the layout id is fixed and the result is cast
   * to this type.
   */
  public static LayoutSplashAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSplashAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSplashAdBinding) bind(component, view, R.layout.layout_splash_ad);
  }
}
