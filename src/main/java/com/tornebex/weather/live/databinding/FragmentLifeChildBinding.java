/*
 * Exposes six views of fragment_life_child as public final fields: a NativeAdLayout, four text
 * views and an image view. A concrete subclass finds them in the inflated tree, and the
 * constructor stores them once; nothing is bound or observed. Instances come from the inflate
 * overloads, which pass R.layout.fragment_life_child to ViewDataBinding.inflateInternal, or from
 * bind on an already inflated view. Overloads without a component use DataBindingUtil's default.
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

import com.tornebex.gromore.views.NativeAdLayout;
import com.tornebex.weather.live.R;

/**
 * Binding for fragment_life_child: one life index.
 */
public abstract class FragmentLifeChildBinding extends ViewDataBinding {

  @NonNull
  public final NativeAdLayout lifeChildContainerAd;

  @NonNull
  public final AppCompatTextView lifeChildTip;

  @NonNull
  public final AppCompatTextView lifeChildTitle;

  /**
   * The only image view in this binding; the other views it holds are text views and the
   * NativeAdLayout.
   */
  @NonNull
  public final AppCompatImageView lifeChildWeatherIcon;

  @NonNull
  public final AppCompatTextView lifeChildWeatherLocation;

  @NonNull
  public final AppCompatTextView lifeChildWeatherTem;

  public FragmentLifeChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdLayout lifeChildContainerAd,
      AppCompatTextView lifeChildTip,
      AppCompatTextView lifeChildTitle,
      AppCompatImageView lifeChildWeatherIcon,
      AppCompatTextView lifeChildWeatherLocation,
      AppCompatTextView lifeChildWeatherTem) {
    // The subclass passes 0 here because the layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.lifeChildContainerAd = lifeChildContainerAd;
    this.lifeChildTip = lifeChildTip;
    this.lifeChildTitle = lifeChildTitle;
    this.lifeChildWeatherIcon = lifeChildWeatherIcon;
    this.lifeChildWeatherLocation = lifeChildWeatherLocation;
    this.lifeChildWeatherTem = lifeChildWeatherTem;
  }

  @NonNull
  public static FragmentLifeChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree joins root or root only supplies its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLifeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLifeChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLifeChildBinding>inflateInternal(inflater, R.layout.fragment_life_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLifeChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is left unattached for the caller to place.
    return ViewDataBinding.<FragmentLifeChildBinding>inflateInternal(inflater, R.layout.fragment_life_child, null, false, component);
  }

  public static FragmentLifeChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLifeChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from fragment_life_child; the result is cast to this type.
    return (FragmentLifeChildBinding) bind(component, view, R.layout.fragment_life_child);
  }
}
