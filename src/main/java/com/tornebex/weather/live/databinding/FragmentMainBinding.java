/*
 * Exposes the main screen's background image, tab bar and ViewPager2 as final typed fields. Static
 * inflate and bind factories create the binding from R.layout.fragment_main or attach it to an
 * existing view. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated forms, which do the actual work. The concrete subclass supplies the
 * three views through the constructor.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tornebex.common.ui.views.tabview.TabBarLayout;
import com.tornebex.weather.live.R;

/**
 * Binding for fragment_main: background, pages and the tab bar.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView mainIvBg;

  @NonNull
  public final TabBarLayout mainTabBarLayout;

  @NonNull
  public final ViewPager2 mainViewPager;

  /**
   * The three views come in alphabetical field order: background, tab bar, pager.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mainIvBg,
      TabBarLayout mainTabBarLayout,
      ViewPager2 mainViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainIvBg = mainIvBg;
    this.mainTabBarLayout = mainTabBarLayout;
    this.mainViewPager = mainViewPager;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated root to root right away; false leaves attaching
    // to the caller, such as a fragment returning the view.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_main, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper resolves the binding for R.layout.fragment_main, and the cast narrows it to
    // this type.
    return (FragmentMainBinding) bind(component, view, R.layout.fragment_main);
  }
}
