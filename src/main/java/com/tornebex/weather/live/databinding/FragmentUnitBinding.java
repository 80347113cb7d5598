/*
 * Holds final references to the fragment_unit screen's views, seven StripCardViews and a
 * TitleBarLayout, and supplies static factories for them. The inflate overloads load
 * R.layout.fragment_unit through ViewDataBinding.inflateInternal. The bind overloads wrap an
 * existing fragment_unit tree through ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil's default one.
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
import com.tornebex.weather.live.R;

public abstract class FragmentUnitBinding extends ViewDataBinding {
  @NonNull
  public final StripCardView unitScvTemC;

  @NonNull
  public final StripCardView unitScvTemF;

  @NonNull
  public final StripCardView unitScvWindBeaufort;

  @NonNull
  public final StripCardView unitScvWindKm;

  @NonNull
  public final StripCardView unitScvWindKt;

  @NonNull
  public final StripCardView unitScvWindM;

  @NonNull
  public final StripCardView unitScvWindMile;

  @NonNull
  public final TitleBarLayout unitTitleBar;

  /**
   * The seven StripCardViews arrive in field order, which differs from their slot order in
   * FragmentUnitBindingImpl.
   */
  public FragmentUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StripCardView unitScvTemC, StripCardView unitScvTemF, StripCardView unitScvWindBeaufort,
      StripCardView unitScvWindKm, StripCardView unitScvWindKt, StripCardView unitScvWindM,
      StripCardView unitScvWindMile, TitleBarLayout unitTitleBar) {
    // ViewDataBinding receives the root and the local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.unitScvTemC = unitScvTemC;
    this.unitScvTemF = unitScvTemF;
    this.unitScvWindBeaufort = unitScvWindBeaufort;
    this.unitScvWindKm = unitScvWindKm;
    this.unitScvWindKt = unitScvWindKt;
    this.unitScvWindM = unitScvWindM;
    this.unitScvWindMile = unitScvWindMile;
    this.unitTitleBar = unitTitleBar;
  }

  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters and, when attachToRoot is true, becomes the inflated tree's
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnitBinding>inflateInternal(inflater, R.layout.fragment_unit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<FragmentUnitBinding>inflateInternal(inflater, R.layout.fragment_unit, null, false, component);
  }

  public static FragmentUnitBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component; the two-argument bind then casts
    // ViewDataBinding.bind's result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_unit tree.
    return (FragmentUnitBinding)bind(component, view, R.layout.fragment_unit);
  }
}
