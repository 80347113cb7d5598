/*
 * Binds the fragment_news layout, which is a title bar above a FrameLayout container, to two
 * public fields. Static factories either inflate the layout or wrap an existing view. The
 * overloads without a component add DataBindingUtil's default component and forward to the
 * deprecated overloads that take a component.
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

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.weather.live.R;

public abstract class FragmentNewsBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout newsFlContainer;

  @NonNull
  public final TitleBarLayout newsTitleBar;

  /**
   * The container comes before the title bar because parameters are ordered alphabetically by
   * field name.
   */
  public FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout newsFlContainer, TitleBarLayout newsTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsFlContainer = newsFlContainer;
    this.newsTitleBar = newsTitleBar;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call rather than cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only measured against it.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the one-argument inflate, with an explicit component.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  public static FragmentNewsBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from fragment_news.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a FragmentNewsBinding.
    return (FragmentNewsBinding) bind(component, view, R.layout.fragment_news);
  }
}
