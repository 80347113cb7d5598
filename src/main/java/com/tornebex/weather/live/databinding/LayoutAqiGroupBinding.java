/*
 * Exposes the image view, value text and title text of the layout_aqi_group layout as typed final
 * fields. It also offers static ways to inflate that layout or bind to an existing view. The
 * three-argument and one-argument inflate methods, and bind(View), add
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated overloads. Those
 * overloads call ViewDataBinding with R.layout.layout_aqi_group.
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

public abstract class LayoutAqiGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aqiGroupAqiIv;

  @NonNull
  public final AppCompatTextView aqiGroupAqiTv;

  @NonNull
  public final AppCompatTextView aqiGroupTitle;

  /**
   * The parameter order here (image view, value text, title) is what the subclass must match when
   * it casts its bindings array.
   */
  public LayoutAqiGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aqiGroupAqiIv, AppCompatTextView aqiGroupAqiTv,
      AppCompatTextView aqiGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiGroupAqiIv = aqiGroupAqiIv;
    this.aqiGroupAqiTv = aqiGroupAqiTv;
    this.aqiGroupTitle = aqiGroupTitle;
  }

  @NonNull
  public static LayoutAqiGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the inflated views to that parent during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAqiGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAqiGroupBinding>inflateInternal(inflater, R.layout.layout_aqi_group, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAqiGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAqiGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false; the returned binding's root has no parent yet.
    return ViewDataBinding.<LayoutAqiGroupBinding>inflateInternal(inflater, R.layout.layout_aqi_group, null, false, component);
  }

  public static LayoutAqiGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAqiGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from layout_aqi_group; the layout id selects which
    // binding type the base class creates.
    return (LayoutAqiGroupBinding)bind(component, view, R.layout.layout_aqi_group);
  }
}
