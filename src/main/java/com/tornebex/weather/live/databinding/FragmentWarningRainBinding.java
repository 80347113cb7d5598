/*
 * Exposes the rain alert's icon, title, time, content text, data row and DailyRainChart as final
 * typed fields. Static factories inflate R.layout.fragment_warning_rain or bind an existing view
 * from it. The overloads without a component add DataBindingUtil.getDefaultComponent() and pass
 * through to inflateInternal or the base bind helper. The concrete subclass finds the six views
 * and gives them to the constructor in alphabetical field order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.DailyRainChart;

/**
 * Binding for fragment_warning_rain: a rain alert with the minute chart.
 */
public abstract class FragmentWarningRainBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView warningRainIvIcon;

  @NonNull
  public final LinearLayoutCompat warningRainLlData;

  @NonNull
  public final DailyRainChart warningRainRainChart;

  @NonNull
  public final AppCompatTextView warningRainTvContent;

  @NonNull
  public final AppCompatTextView warningRainTvTime;

  @NonNull
  public final AppCompatTextView warningRainTvTitle;

  /**
   * The three AppCompatTextView arguments share a type, so passing content, time and title in
   * another order still compiles but fills the wrong fields.
   */
  public FragmentWarningRainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView warningRainIvIcon,
      LinearLayoutCompat warningRainLlData,
      DailyRainChart warningRainRainChart,
      AppCompatTextView warningRainTvContent,
      AppCompatTextView warningRainTvTime,
      AppCompatTextView warningRainTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningRainIvIcon = warningRainIvIcon;
    this.warningRainLlData = warningRainLlData;
    this.warningRainRainChart = warningRainRainChart;
    this.warningRainTvContent = warningRainTvContent;
    this.warningRainTvTime = warningRainTvTime;
    this.warningRainTvTitle = warningRainTvTitle;
  }

  @NonNull
  public static FragmentWarningRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the result matches the four-argument deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWarningRainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarningRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is set and attachToRoot is false, it only supplies layout params.
    return ViewDataBinding.<FragmentWarningRainBinding>inflateInternal(inflater, R.layout.fragment_warning_rain, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWarningRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentWarningRainBinding>inflateInternal(inflater, R.layout.fragment_warning_rain, null, false, component);
  }

  public static FragmentWarningRainBinding bind(@NonNull View view) {
    // Binds an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarningRainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by R.layout.fragment_warning_rain and casts it to this type.
    return (FragmentWarningRainBinding) bind(component, view, R.layout.fragment_warning_rain);
  }
}
