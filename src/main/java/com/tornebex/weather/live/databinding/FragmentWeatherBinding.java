/*
 * Holds final references to twelve views of the fragment_weather layout and supplies static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_weather,
 * and DataBindingUtil's default component is filled in when none is given. The views arrive
 * already resolved through the constructor, which a concrete subclass calls after locating them,
 * so this class never searches the view tree itself.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.weather.live.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_weather: the city pages, top bar and the sticky news bar.
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout weatherClNewsSticky;

  @NonNull
  public final ConstraintLayout weatherClTop;

  @NonNull
  public final AppCompatImageView weatherIvNewsStickyBack;

  @NonNull
  public final AppCompatImageView weatherIvShare;

  @NonNull
  public final LinearLayoutCompat weatherLlIndicator;

  /**
   * Typed as the library's SmartRefreshLayout, so refresh callbacks can be set on it without a
   * cast.
   */
  @NonNull
  public final SmartRefreshLayout weatherRefreshLayout;

  @NonNull
  public final TitleBarLayout weatherTitleBar;

  @NonNull
  public final AppCompatTextView weatherTvCity;

  @NonNull
  public final AppCompatTextView weatherTvNewsStickyTip;

  @NonNull
  public final AppCompatTextView weatherTvNewsStickyTitle;

  /**
   * Only a plain View, so click listeners and visibility are reachable without a cast, but no
   * widget-specific setter is.
   */
  @NonNull
  public final View weatherViewAddWeather;

  @NonNull
  public final ViewPager2 weatherVp;

  /**
   * Only stores the views. The subclass passes them by position, so this parameter order is
   * binding, and reordering it would silently swap fields of the same type, such as the two
   * ConstraintLayouts.
   */
  public FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout weatherClNewsSticky,
      ConstraintLayout weatherClTop,
      AppCompatImageView weatherIvNewsStickyBack,
      AppCompatImageView weatherIvShare,
      LinearLayoutCompat weatherLlIndicator,
      SmartRefreshLayout weatherRefreshLayout,
      TitleBarLayout weatherTitleBar,
      AppCompatTextView weatherTvCity,
      AppCompatTextView weatherTvNewsStickyTip,
      AppCompatTextView weatherTvNewsStickyTitle,
      View weatherViewAddWeather,
      ViewPager2 weatherVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherClNewsSticky = weatherClNewsSticky;
    this.weatherClTop = weatherClTop;
    this.weatherIvNewsStickyBack = weatherIvNewsStickyBack;
    this.weatherIvShare = weatherIvShare;
    this.weatherLlIndicator = weatherLlIndicator;
    this.weatherRefreshLayout = weatherRefreshLayout;
    this.weatherTitleBar = weatherTitleBar;
    this.weatherTvCity = weatherTvCity;
    this.weatherTvNewsStickyTip = weatherTvNewsStickyTip;
    this.weatherTvNewsStickyTitle = weatherTvNewsStickyTitle;
    this.weatherViewAddWeather = weatherViewAddWeather;
    this.weatherVp = weatherVp;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters, as LayoutInflater does.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation for the overloads that take a parent happens here; the three-argument form arrives
    // with the default component already filled in.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  public static FragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so this cast relies on the view having come from
    // fragment_weather.
    return (FragmentWeatherBinding) bind(component, view, R.layout.fragment_weather);
  }
}
