/*
 * Holds typed references to the seven views of the fragment_city_manager layout, set once by a
 * subclass through the constructor. The factories follow the calendar binding's pattern. Overloads
 * without a component use DataBindingUtil's default one, inflation goes through
 * ViewDataBinding.inflateInternal with this layout's id, and bind wraps a view tree already
 * inflated from it.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.gromore.views.BannerAdLayout;
import com.tornebex.weather.live.R;

public abstract class FragmentCityManagerBinding extends ViewDataBinding {
  /**
   * Marked non-null, but the constructor stores whatever the subclass passes without checking.
   */
  @NonNull
  public final BannerAdLayout cityManagerFlAd;

  @NonNull
  public final AppCompatImageView cityManagerIvSearch;

  @NonNull
  public final RecyclerView cityManagerRv;

  @NonNull
  public final TitleBarLayout cityManagerTitleBar;

  @NonNull
  public final AppCompatTextView cityManagerTvComplete;

  @NonNull
  public final AppCompatTextView cityManagerTvEdit;

  @NonNull
  public final View cityManagerViewSearch;

  /**
   * Arguments must arrive in this order. cityManagerTvComplete and cityManagerTvEdit share a type,
   * so swapping them still compiles and binds each field to the other's view.
   */
  public FragmentCityManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdLayout cityManagerFlAd, AppCompatImageView cityManagerIvSearch,
      RecyclerView cityManagerRv, TitleBarLayout cityManagerTitleBar,
      AppCompatTextView cityManagerTvComplete, AppCompatTextView cityManagerTvEdit,
      View cityManagerViewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityManagerFlAd = cityManagerFlAd;
    this.cityManagerIvSearch = cityManagerIvSearch;
    this.cityManagerRv = cityManagerRv;
    this.cityManagerTitleBar = cityManagerTitleBar;
    this.cityManagerTvComplete = cityManagerTvComplete;
    this.cityManagerTvEdit = cityManagerTvEdit;
    this.cityManagerViewSearch = cityManagerViewSearch;
  }

  @NonNull
  public static FragmentCityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the
    // returned root to it.
    return ViewDataBinding.<FragmentCityManagerBinding>inflateInternal(inflater, R.layout.fragment_city_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentCityManagerBinding>inflateInternal(inflater, R.layout.fragment_city_manager, null, false, component);
  }

  public static FragmentCityManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCityManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which concrete class ViewDataBinding.bind returns, and the
    // cast relies on it being a subclass of this binding.
    return (FragmentCityManagerBinding)bind(component, view, R.layout.fragment_city_manager);
  }
}
