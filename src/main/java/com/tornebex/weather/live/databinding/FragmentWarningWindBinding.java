/*
 * Exposes the wind alert's content image, icon, content text, time and title as final typed
 * fields. Static inflate and bind factories create the binding from R.layout.fragment_warning_wind
 * or attach it to an existing view. Short overloads add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated forms. The concrete subclass passes the five views to the constructor
 * in alphabetical field order.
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

import com.tornebex.weather.live.R;

/**
 * Binding for fragment_warning_wind: a wind alert with its image.
 */
public abstract class FragmentWarningWindBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView warningWindIvContentImg;

  @NonNull
  public final AppCompatImageView warningWindIvIcon;

  @NonNull
  public final AppCompatTextView warningWindTvContent;

  @NonNull
  public final AppCompatTextView warningWindTvTime;

  @NonNull
  public final AppCompatTextView warningWindTvTitle;

  /**
   * Two image views and three text views arrive in pairs of the same type, so the argument order
   * alone decides which field gets which view.
   */
  public FragmentWarningWindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView warningWindIvContentImg,
      AppCompatImageView warningWindIvIcon,
      AppCompatTextView warningWindTvContent,
      AppCompatTextView warningWindTvTime,
      AppCompatTextView warningWindTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningWindIvContentImg = warningWindIvContentImg;
    this.warningWindIvIcon = warningWindIvIcon;
    this.warningWindTvContent = warningWindTvContent;
    this.warningWindTvTime = warningWindTvTime;
    this.warningWindTvTitle = warningWindTvTitle;
  }

  @NonNull
  public static FragmentWarningWindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWarningWindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarningWindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with this layout id; attachToRoot true adds the new root to root.
    return ViewDataBinding.<FragmentWarningWindBinding>inflateInternal(inflater, R.layout.fragment_warning_wind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWarningWindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Shorthand for a null root with attachToRoot false.
    return ViewDataBinding.<FragmentWarningWindBinding>inflateInternal(inflater, R.layout.fragment_warning_wind, null, false, component);
  }

  public static FragmentWarningWindBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarningWindBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding through the base helper keyed by this layout id and casts it to this type.
    return (FragmentWarningWindBinding) bind(component, view, R.layout.fragment_warning_wind);
  }
}
