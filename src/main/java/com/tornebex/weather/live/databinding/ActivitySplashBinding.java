/*
 * Keeps the container view of the activity_splash layout as a typed final field. Static factories
 * either inflate that layout or wrap a view already inflated from it, and each one ends in the
 * data binding library, which builds the concrete subclass. The overloads without a component
 * argument pass the default component from DataBindingUtil.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

/**
 * Binding for activity_splash: the container the guide and the splash ad are added to.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

  /**
   * Set once in the constructor from the view mapped for the container id. It is the only view
   * this layout exposes.
   */
  @NonNull
  public final FrameLayout splashFlContainer;

  /**
   * Subclasses pass the mapped container here. _localFieldCount is the number of observed fields,
   * and the subclass shown passes zero.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout splashFlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashFlContainer = splashFlContainer;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless the app registers one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout_ attributes on the root element are not applied, and the caller must
    // add the returned root to a parent itself.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_splash layout, because the cast in the
   * two-argument form relies on the library returning a binding for that layout id.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
  }
}
