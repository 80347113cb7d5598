/*
 * Exposes the views of the fragment_minute_weather layout as public final fields and provides
 * static factories that either inflate that layout or wrap a view that is already inflated. Each
 * overload without a component argument supplies DataBindingUtil's default component and delegates
 * to the deprecated overload with the same shape. Those overloads pass the layout resource to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. FragmentMinuteWeatherBindingImpl finds
 * the views in the tree and hands them to the constructor.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.gromore.views.NativeAdLayout;
import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.DailyRainChart;

public abstract class FragmentMinuteWeatherBinding extends ViewDataBinding {

  @NonNull
  public final DailyRainChart minuteWeatherChartRain;

  @NonNull
  public final NativeAdLayout minuteWeatherFlAd;

  @NonNull
  public final LinearLayoutCompat minuteWeatherLlRain;

  @NonNull
  public final AppCompatTextView minuteWeatherTvRainTip;

  @NonNull
  public final AppCompatTextView minuteWeatherTvTime1;

  @NonNull
  public final AppCompatTextView minuteWeatherTvTime2;

  @NonNull
  public final AppCompatTextView minuteWeatherTvTime3;

  /**
   * Each view arrives already resolved from the inflated tree. The local field count goes to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  public FragmentMinuteWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DailyRainChart minuteWeatherChartRain, NativeAdLayout minuteWeatherFlAd,
      LinearLayoutCompat minuteWeatherLlRain, AppCompatTextView minuteWeatherTvRainTip,
      AppCompatTextView minuteWeatherTvTime1, AppCompatTextView minuteWeatherTvTime2,
      AppCompatTextView minuteWeatherTvTime3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minuteWeatherChartRain = minuteWeatherChartRain;
    this.minuteWeatherFlAd = minuteWeatherFlAd;
    this.minuteWeatherLlRain = minuteWeatherLlRain;
    this.minuteWeatherTvRainTip = minuteWeatherTvRainTip;
    this.minuteWeatherTvTime1 = minuteWeatherTvTime1;
    this.minuteWeatherTvTime2 = minuteWeatherTvTime2;
    this.minuteWeatherTvTime3 = minuteWeatherTvTime3;
  }

  @NonNull
  public static FragmentMinuteWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the layout root can take layout params from root without being
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMinuteWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout attributes are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMinuteWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, and both are keyed on the same layout
    // resource.
    return ViewDataBinding.<FragmentMinuteWeatherBinding>inflateInternal(inflater, R.layout.fragment_minute_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMinuteWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, which is the same as the one-argument
    // inflate.
    return ViewDataBinding.<FragmentMinuteWeatherBinding>inflateInternal(inflater, R.layout.fragment_minute_weather, null, false, component);
  }

  public static FragmentMinuteWeatherBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from fragment_minute_weather elsewhere, instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMinuteWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a FragmentMinuteWeatherBinding.
    return (FragmentMinuteWeatherBinding) bind(component, view, R.layout.fragment_minute_weather);
  }
}
