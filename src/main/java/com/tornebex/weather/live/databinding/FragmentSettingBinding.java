/*
 * Holds final references to the settings screen's eight views (a BannerAdLayout, six
 * StripCardViews and a TitleBarLayout) and supplies static factories for them. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_setting. Every bind
 * overload ends in ViewDataBinding.bind with that same layout id. Overloads without a component
 * argument pass DataBindingUtil's default component, and subclasses supply the views through the
 * constructor.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.common.ui.views.StripCardView;
import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.gromore.views.BannerAdLayout;
import com.tornebex.weather.live.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdLayout settingBannerAd;

  @NonNull
  public final StripCardView settingScvAbout;

  @NonNull
  public final StripCardView settingScvAppraise;

  @NonNull
  public final StripCardView settingScvLocation;

  @NonNull
  public final StripCardView settingScvPush;

  @NonNull
  public final StripCardView settingScvUnit;

  @NonNull
  public final StripCardView settingScvUpdate;

  @NonNull
  public final TitleBarLayout settingTitleBar;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding;
   * FragmentSettingBindingImpl passes 0.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdLayout settingBannerAd, StripCardView settingScvAbout, StripCardView settingScvAppraise,
      StripCardView settingScvLocation, StripCardView settingScvPush, StripCardView settingScvUnit,
      StripCardView settingScvUpdate, TitleBarLayout settingTitleBar) {
    // The views are stored right after ViewDataBinding takes the root, so the fields are set
    // before any subclass constructor code runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingBannerAd = settingBannerAd;
    this.settingScvAbout = settingScvAbout;
    this.settingScvAppraise = settingScvAppraise;
    this.settingScvLocation = settingScvLocation;
    this.settingScvPush = settingScvPush;
    this.settingScvUnit = settingScvUnit;
    this.settingScvUpdate = settingScvUpdate;
    this.settingTitleBar = settingTitleBar;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root lends layout parameters and, when attachToRoot is true, becomes the inflated tree's
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root gets no container layout
    // parameters and the caller must attach it.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_setting tree; the result is cast to this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
