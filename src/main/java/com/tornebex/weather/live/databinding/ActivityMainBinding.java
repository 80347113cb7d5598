/*
 * A typed data-binding handle for the activity_main layout. Every static inflate and bind path
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_main. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(), so callers normally need only
 * inflate(inflater) or bind(view). ActivityMainBindingImpl supplies the view for mainFragmentHost
 * through the constructor.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.tornebex.weather.live.R;

/**
 * Binding for activity_main: the host of the navigation graph.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  /**
   * The FragmentContainerView with id main_fragment_host, set once at construction.
   */
  @NonNull
  public final FragmentContainerView mainFragmentHost;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView mainFragmentHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFragmentHost = mainFragmentHost;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
  }
}
