/*
 * Exposes the TitleBarLayout, MagicIndicator and ViewPager2 of fragment_life as public final
 * fields. The constructor sets them once from views a concrete subclass has already located.
 * Callers get an instance through the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_life, or through bind for a view already
 * inflated from that layout. Overloads without a component use DataBindingUtil's default.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.weather.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment_life: the life-index pages with their tab strip.
 */
public abstract class FragmentLifeBinding extends ViewDataBinding {

  @NonNull
  public final MagicIndicator lifeIndicator;

  @NonNull
  public final TitleBarLayout lifeTitleBar;

  @NonNull
  public final ViewPager2 lifeViewpager;

  public FragmentLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator lifeIndicator,
      TitleBarLayout lifeTitleBar,
      ViewPager2 lifeViewpager) {
    // _localFieldCount sizes the parent's observable tracking; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lifeIndicator = lifeIndicator;
    this.lifeTitleBar = lifeTitleBar;
    this.lifeViewpager = lifeViewpager;
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the caller attaches the
    // tree later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLifeBinding>inflateInternal(inflater, R.layout.fragment_life, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false for attachment leaves the returned tree detached.
    return ViewDataBinding.<FragmentLifeBinding>inflateInternal(inflater, R.layout.fragment_life, null, false, component);
  }

  public static FragmentLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLifeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's binding belongs to fragment_life.
    return (FragmentLifeBinding) bind(component, view, R.layout.fragment_life);
  }
}
