/*
 * Exposes ten views of the fragment_push layout, including three check boxes, four text views, a
 * linear layout, a city chooser card and a title bar, as public final fields set once in the
 * constructor. Instances come from static inflate or bind methods. Each variant without a
 * component supplies DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload
 * that passes R.layout.fragment_push to ViewDataBinding. No variables or observable fields are
 * declared here, so the binding only gives access to the views.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.common.ui.views.StripCardView;
import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.weather.live.R;

public abstract class FragmentPushBinding extends ViewDataBinding {

  /**
   * One of three check boxes, the others being pushCkAm and pushCkPm; their checked states are
   * independent fields.
   */
  @NonNull
  public final AppCompatCheckBox pushCk;

  @NonNull
  public final AppCompatCheckBox pushCkAm;

  @NonNull
  public final AppCompatCheckBox pushCkPm;

  @NonNull
  public final LinearLayoutCompat pushLl;

  /**
   * Typed as StripCardView, so code that uses this field depends on that view class.
   */
  @NonNull
  public final StripCardView pushScvChooseCity;

  @NonNull
  public final TitleBarLayout pushTitleBar;

  @NonNull
  public final AppCompatTextView pushTvAmTime;

  @NonNull
  public final AppCompatTextView pushTvDay;

  @NonNull
  public final AppCompatTextView pushTvNight;

  @NonNull
  public final AppCompatTextView pushTvPmTime;

  /**
   * Parameters are alphabetical by field name: the three check boxes first, then the layout, card
   * and title bar, then the four text views. A subclass must pass its views in this order.
   */
  public FragmentPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox pushCk, AppCompatCheckBox pushCkAm, AppCompatCheckBox pushCkPm,
      LinearLayoutCompat pushLl, StripCardView pushScvChooseCity, TitleBarLayout pushTitleBar,
      AppCompatTextView pushTvAmTime, AppCompatTextView pushTvDay, AppCompatTextView pushTvNight,
      AppCompatTextView pushTvPmTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushCk = pushCk;
    this.pushCkAm = pushCkAm;
    this.pushCkPm = pushCkPm;
    this.pushLl = pushLl;
    this.pushScvChooseCity = pushScvChooseCity;
    this.pushTitleBar = pushTitleBar;
    this.pushTvAmTime = pushTvAmTime;
    this.pushTvDay = pushTvDay;
    this.pushTvNight = pushTvNight;
    this.pushTvPmTime = pushTvPmTime;
  }

  @NonNull
  public static FragmentPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout params but the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate variants end here or in the next overload, keyed on R.layout.fragment_push.
    return ViewDataBinding.<FragmentPushBinding>inflateInternal(inflater, R.layout.fragment_push, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching, matching the one-argument inflate.
    return ViewDataBinding.<FragmentPushBinding>inflateInternal(inflater, R.layout.fragment_push, null, false, component);
  }

  public static FragmentPushBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPushBinding bind(@NonNull View view, @Nullable Object component) {
    // The result from ViewDataBinding.bind is cast to this binding type.
    return (FragmentPushBinding) bind(component, view, R.layout.fragment_push);
  }
}
