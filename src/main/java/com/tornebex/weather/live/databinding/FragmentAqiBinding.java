/*
 * Declares the abstract binding for the air-quality page layout, exposing seven views as final
 * fields. They are the native ad container, top background image, a LinearLayoutCompat, the
 * recycler, the title bar, an AqiWeatherView and an AirQualityProgressView. Static inflate
 * overloads load R.layout.fragment_aqi through inflateInternal, and bind overloads attach to an
 * existing tree through ViewDataBinding.bind. The short forms supply DataBindingUtil's default
 * component, and the generated subclass does the view lookup and passes the results to the
 * constructor.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.gromore.views.NativeAdLayout;
import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.AirQualityProgressView;
import com.tornebex.weather.live.ui.view.AqiWeatherView;

/**
 * Binding for fragment_aqi: the air-quality page.
 */
public abstract class FragmentAqiBinding extends ViewDataBinding {

  @NonNull
  public final NativeAdLayout aqiFlAd;

  @NonNull
  public final AppCompatImageView aqiIvTopBg;

  @NonNull
  public final LinearLayoutCompat aqiLlDialog;

  @NonNull
  public final RecyclerView aqiRecycler;

  @NonNull
  public final TitleBarLayout aqiTitleBar;

  @NonNull
  public final AqiWeatherView aqiViewChatAqi;

  @NonNull
  public final AirQualityProgressView aqiViewCircle;

  /**
   * Parameters follow the alphabetical field order, so the ad container comes first and the
   * progress view last. The generated subclass relies on this order when it casts its slots.
   */
  public FragmentAqiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdLayout aqiFlAd,
      AppCompatImageView aqiIvTopBg,
      LinearLayoutCompat aqiLlDialog,
      RecyclerView aqiRecycler,
      TitleBarLayout aqiTitleBar,
      AqiWeatherView aqiViewChatAqi,
      AirQualityProgressView aqiViewCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiFlAd = aqiFlAd;
    this.aqiIvTopBg = aqiIvTopBg;
    this.aqiLlDialog = aqiLlDialog;
    this.aqiRecycler = aqiRecycler;
    this.aqiTitleBar = aqiTitleBar;
    this.aqiViewChatAqi = aqiViewChatAqi;
    this.aqiViewCircle = aqiViewCircle;
  }

  @NonNull
  public static FragmentAqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAqiBinding>inflateInternal(inflater, R.layout.fragment_aqi, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root
    // itself.
    return ViewDataBinding.<FragmentAqiBinding>inflateInternal(inflater, R.layout.fragment_aqi, null, false, component);
  }

  public static FragmentAqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAqiBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding.bind produces for this layout, cast to this type.
    return (FragmentAqiBinding) bind(component, view, R.layout.fragment_aqi);
  }
}
