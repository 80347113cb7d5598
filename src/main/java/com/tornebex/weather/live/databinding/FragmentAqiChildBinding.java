/*
 * Declares the abstract binding for the per-pollutant air-quality layout, exposing an
 * AirQualityProgressView and three text views for tips, title and value, with static inflate and
 * bind factories. Every factory targets R.layout.fragment_aqi_child. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * inflateInternal or ViewDataBinding.bind. A generated subclass maps the views and hands them to
 * the constructor.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.AirQualityProgressView;

/**
 * Binding for fragment_aqi_child: one pollutant with its arc.
 */
public abstract class FragmentAqiChildBinding extends ViewDataBinding {

  @NonNull
  public final AirQualityProgressView aqiChildArc;

  @NonNull
  public final AppCompatTextView aqiChildTvTips;

  @NonNull
  public final AppCompatTextView aqiChildTvTitle;

  @NonNull
  public final AppCompatTextView aqiChildTvValue;

  /**
   * Views arrive in alphabetical field order: arc, tips, title, value. Each is stored after the
   * base class is initialised.
   */
  public FragmentAqiChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AirQualityProgressView aqiChildArc,
      AppCompatTextView aqiChildTvTips,
      AppCompatTextView aqiChildTvTitle,
      AppCompatTextView aqiChildTvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiChildArc = aqiChildArc;
    this.aqiChildTvTips = aqiChildTvTips;
    this.aqiChildTvTitle = aqiChildTvTitle;
    this.aqiChildTvValue = aqiChildTvValue;
  }

  @NonNull
  public static FragmentAqiChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; when attachToRoot is true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAqiChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAqiChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAqiChildBinding>inflateInternal(inflater, R.layout.fragment_aqi_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAqiChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Produces a detached tree with no parent.
    return ViewDataBinding.<FragmentAqiChildBinding>inflateInternal(inflater, R.layout.fragment_aqi_child, null, false, component);
  }

  /**
   * Attaches a binding to a view that already exists instead of inflating a new one.
   */
  public static FragmentAqiChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAqiChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_aqi_child.
    return (FragmentAqiChildBinding) bind(component, view, R.layout.fragment_aqi_child);
  }
}
