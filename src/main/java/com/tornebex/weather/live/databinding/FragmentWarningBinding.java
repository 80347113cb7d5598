/*
 * Holds final references to the fragment_warning screen's four views (a LinearLayoutCompat, a
 * TitleBarLayout, a plain View and a ViewPager2) and offers static factories for them. The inflate
 * overloads load R.layout.fragment_warning through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an existing tree through ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.weather.live.R;

public abstract class FragmentWarningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat warningLlIndicator;

  @NonNull
  public final TitleBarLayout warningTitleBar;

  /**
   * Typed as View, so callers needing a specific widget must cast it.
   */
  @NonNull
  public final View warningViewContent;

  @NonNull
  public final ViewPager2 warningViewPager;

  /**
   * ViewDataBinding takes the root and the local field count first; the four views are then stored
   * unchanged.
   */
  public FragmentWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat warningLlIndicator, TitleBarLayout warningTitleBar, View warningViewContent,
      ViewPager2 warningViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningLlIndicator = warningLlIndicator;
    this.warningTitleBar = warningTitleBar;
    this.warningViewContent = warningViewContent;
    this.warningViewPager = warningViewPager;
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters and, when attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWarningBinding>inflateInternal(inflater, R.layout.fragment_warning, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentWarningBinding>inflateInternal(inflater, R.layout.fragment_warning, null, false, component);
  }

  public static FragmentWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_warning tree.
    return (FragmentWarningBinding)bind(component, view, R.layout.fragment_warning);
  }
}
