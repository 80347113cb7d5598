/*
 * Holds typed references to each view with an id in the fragment_weather_child layout, so callers
 * reach views as fields instead of looking them up by id. The static inflate methods build a new
 * view tree from that layout, and the bind methods wrap a tree that already exists. The variants
 * that take no component pass DataBindingUtil's default component, and every path ends in a
 * ViewDataBinding helper with R.layout.fragment_weather_child. The class is abstract: its
 * constructor only stores the views it is handed, and a concrete subclass collects them from the
 * inflated tree and passes them in the constructor's parameter order.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tornebex.common.ui.views.AutoScrollTextView;
import com.tornebex.common.ui.views.MarqueeTextView;
import com.tornebex.common.ui.views.sticky.HeaderScrollView;
import com.tornebex.gromore.views.NativeAdLayout;
import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.DailyRainView;
import com.tornebex.weather.live.ui.view.DailyWeatherView;
import com.tornebex.weather.live.ui.view.HourlyWeatherView;
import com.tornebex.weather.live.ui.view.LifeWeatherView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentWeatherChildBinding extends ViewDataBinding {
  /**
   * Every field below is final and assigned once in the constructor, so a binding keeps the same
   * view references for its whole life. This one is filled from slot 45 of the subclass's view
   * array.
   */
  @NonNull
  public final FrameLayout weatherChildFl;

  /**
   * Ad1 and Ad2 are two separate NativeAdLayout containers, filled from slots 34 and 38 of the
   * subclass's view array.
   */
  @NonNull
  public final NativeAdLayout weatherChildFlAd1;

  @NonNull
  public final NativeAdLayout weatherChildFlAd2;

  @NonNull
  public final MagicIndicator weatherChildIndicatorNews;

  @NonNull
  public final AppCompatImageView weatherChildIvAqi;

  @NonNull
  public final AppCompatImageView weatherChildIvBroadcast;

  @NonNull
  public final AppCompatImageView weatherChildIvFloating2;

  @NonNull
  public final AppCompatImageView weatherChildIvFloating2Close;

  @NonNull
  public final AppCompatImageView weatherChildIvHeader;

  @NonNull
  public final AppCompatImageView weatherChildIvRainDesIcon;

  @NonNull
  public final AppCompatImageView weatherChildIvTodayStatusIcon;

  @NonNull
  public final AppCompatImageView weatherChildIvTomorrowStatusIcon;

  @NonNull
  public final AppCompatImageView weatherChildIvWarning;

  @NonNull
  public final AppCompatImageView weatherChildIvWarningImg;

  @NonNull
  public final LinearLayoutCompat weatherChildLlAqi;

  @NonNull
  public final LinearLayoutCompat weatherChildLlNewsIndicator;

  @NonNull
  public final LinearLayoutCompat weatherChildLlWarning;

  @NonNull
  public final ViewPager2 weatherChildNewsVp;

  /**
   * The HeaderScrollView occupies slot 1, the first id registered by the subclass.
   */
  @NonNull
  public final HeaderScrollView weatherChildNsv;

  @NonNull
  public final AppCompatTextView weatherChildTvAqi;

  @NonNull
  public final AppCompatTextView weatherChildTvDetail;

  @NonNull
  public final AppCompatTextView weatherChildTvFloating;

  @NonNull
  public final MarqueeTextView weatherChildTvRainDes;

  /**
   * This field is typed as an image view even though its name matches the text-view fields, so
   * casting it to a text view throws.
   */
  @NonNull
  public final AppCompatImageView weatherChildTvRainDesArrow;

  @NonNull
  public final AppCompatTextView weatherChildTvTem;

  @NonNull
  public final AppCompatTextView weatherChildTvTip;

  @NonNull
  public final AppCompatTextView weatherChildTvToday;

  @NonNull
  public final AppCompatTextView weatherChildTvTodayAqi;

  @NonNull
  public final AppCompatTextView weatherChildTvTodayStatus;

  @NonNull
  public final AppCompatTextView weatherChildTvTodayTem;

  @NonNull
  public final AppCompatTextView weatherChildTvTomorrow;

  @NonNull
  public final AppCompatTextView weatherChildTvTomorrowAqi;

  @NonNull
  public final AppCompatTextView weatherChildTvTomorrowStatus;

  @NonNull
  public final AppCompatTextView weatherChildTvTomorrowTem;

  @NonNull
  public final AutoScrollTextView weatherChildTvWarning;

  @NonNull
  public final DailyWeatherView weatherChildViewDailyWeather;

  @NonNull
  public final HourlyWeatherView weatherChildViewHourlyWeather;

  @NonNull
  public final LifeWeatherView weatherChildViewLife;

  /**
   * The fields typed as plain View expose only base View methods unless the caller casts them.
   */
  @NonNull
  public final View weatherChildViewLineTAndM;

  @NonNull
  public final DailyRainView weatherChildViewRainChart;

  @NonNull
  public final View weatherChildViewRainChartBot;

  @NonNull
  public final View weatherChildViewRainDes;

  @NonNull
  public final View weatherChildViewTAndM;

  @NonNull
  public final View weatherChildViewToday;

  @NonNull
  public final View weatherChildViewTomorrow;

  @NonNull
  public final View weatherChildViewTop;

  /**
   * Stores each argument in the field of the same name. The arguments are positional and grouped
   * by field name rather than by layout position. A caller that reorders two arguments of the same
   * type, such as any two of the eleven AppCompatImageView parameters, silently swaps those views.
   * Reordering arguments of different types fails to compile.
   */
  public FragmentWeatherChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout weatherChildFl, NativeAdLayout weatherChildFlAd1,
      NativeAdLayout weatherChildFlAd2, MagicIndicator weatherChildIndicatorNews,
      AppCompatImageView weatherChildIvAqi, AppCompatImageView weatherChildIvBroadcast,
      AppCompatImageView weatherChildIvFloating2, AppCompatImageView weatherChildIvFloating2Close,
      AppCompatImageView weatherChildIvHeader, AppCompatImageView weatherChildIvRainDesIcon,
      AppCompatImageView weatherChildIvTodayStatusIcon,
      AppCompatImageView weatherChildIvTomorrowStatusIcon, AppCompatImageView weatherChildIvWarning,
      AppCompatImageView weatherChildIvWarningImg, LinearLayoutCompat weatherChildLlAqi,
      LinearLayoutCompat weatherChildLlNewsIndicator,
      LinearLayoutCompat weatherChildLlWarning, ViewPager2 weatherChildNewsVp,
      HeaderScrollView weatherChildNsv, AppCompatTextView weatherChildTvAqi,
      AppCompatTextView weatherChildTvDetail, AppCompatTextView weatherChildTvFloating,
      MarqueeTextView weatherChildTvRainDes,
      AppCompatImageView weatherChildTvRainDesArrow, AppCompatTextView weatherChildTvTem,
      AppCompatTextView weatherChildTvTip, AppCompatTextView weatherChildTvToday,
      AppCompatTextView weatherChildTvTodayAqi, AppCompatTextView weatherChildTvTodayStatus,
      AppCompatTextView weatherChildTvTodayTem, AppCompatTextView weatherChildTvTomorrow,
      AppCompatTextView weatherChildTvTomorrowAqi, AppCompatTextView weatherChildTvTomorrowStatus,
      AppCompatTextView weatherChildTvTomorrowTem, AutoScrollTextView weatherChildTvWarning,
      DailyWeatherView weatherChildViewDailyWeather,
      HourlyWeatherView weatherChildViewHourlyWeather, LifeWeatherView weatherChildViewLife,
      View weatherChildViewLineTAndM, DailyRainView weatherChildViewRainChart,
      View weatherChildViewRainChartBot, View weatherChildViewRainDes, View weatherChildViewTAndM,
      View weatherChildViewToday, View weatherChildViewTomorrow, View weatherChildViewTop) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherChildFl = weatherChildFl;
    this.weatherChildFlAd1 = weatherChildFlAd1;
    this.weatherChildFlAd2 = weatherChildFlAd2;
    this.weatherChildIndicatorNews = weatherChildIndicatorNews;
    this.weatherChildIvAqi = weatherChildIvAqi;
    this.weatherChildIvBroadcast = weatherChildIvBroadcast;
    this.weatherChildIvFloating2 = weatherChildIvFloating2;
    this.weatherChildIvFloating2Close = weatherChildIvFloating2Close;
    this.weatherChildIvHeader = weatherChildIvHeader;
    this.weatherChildIvRainDesIcon = weatherChildIvRainDesIcon;
    this.weatherChildIvTodayStatusIcon = weatherChildIvTodayStatusIcon;
    this.weatherChildIvTomorrowStatusIcon = weatherChildIvTomorrowStatusIcon;
    this.weatherChildIvWarning = weatherChildIvWarning;
    this.weatherChildIvWarningImg = weatherChildIvWarningImg;
    this.weatherChildLlAqi = weatherChildLlAqi;
    this.weatherChildLlNewsIndicator = weatherChildLlNewsIndicator;
    this.weatherChildLlWarning = weatherChildLlWarning;
    this.weatherChildNewsVp = weatherChildNewsVp;
    this.weatherChildNsv = weatherChildNsv;
    this.weatherChildTvAqi = weatherChildTvAqi;
    this.weatherChildTvDetail = weatherChildTvDetail;
    this.weatherChildTvFloating = weatherChildTvFloating;
    this.weatherChildTvRainDes = weatherChildTvRainDes;
    this.weatherChildTvRainDesArrow = weatherChildTvRainDesArrow;
    this.weatherChildTvTem = weatherChildTvTem;
    this.weatherChildTvTip = weatherChildTvTip;
    this.weatherChildTvToday = weatherChildTvToday;
    this.weatherChildTvTodayAqi = weatherChildTvTodayAqi;
    this.weatherChildTvTodayStatus = weatherChildTvTodayStatus;
    this.weatherChildTvTodayTem = weatherChildTvTodayTem;
    this.weatherChildTvTomorrow = weatherChildTvTomorrow;
    this.weatherChildTvTomorrowAqi = weatherChildTvTomorrowAqi;
    this.weatherChildTvTomorrowStatus = weatherChildTvTomorrowStatus;
    this.weatherChildTvTomorrowTem = weatherChildTvTomorrowTem;
    this.weatherChildTvWarning = weatherChildTvWarning;
    this.weatherChildViewDailyWeather = weatherChildViewDailyWeather;
    this.weatherChildViewHourlyWeather = weatherChildViewHourlyWeather;
    this.weatherChildViewLife = weatherChildViewLife;
    this.weatherChildViewLineTAndM = weatherChildViewLineTAndM;
    this.weatherChildViewRainChart = weatherChildViewRainChart;
    this.weatherChildViewRainChartBot = weatherChildViewRainChartBot;
    this.weatherChildViewRainDes = weatherChildViewRainDes;
    this.weatherChildViewTAndM = weatherChildViewTAndM;
    this.weatherChildViewToday = weatherChildViewToday;
    this.weatherChildViewTomorrow = weatherChildViewTomorrow;
    this.weatherChildViewTop = weatherChildViewTop;
  }

  /**
   * Uses the default component, no parent and no attachment.
   */
  @NonNull
  public static FragmentWeatherChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so
    // whoever later adds the view to a container supplies its own.
    return ViewDataBinding.<FragmentWeatherChildBinding>inflateInternal(inflater, R.layout.fragment_weather_child, null, false, component);
  }

  @NonNull
  public static FragmentWeatherChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies LayoutParams for the new tree. With
    // attachToRoot true, the tree is also added to root.
    return ViewDataBinding.<FragmentWeatherChildBinding>inflateInternal(inflater, R.layout.fragment_weather_child, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout, so no new views are created.
   */
  public static FragmentWeatherChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class from R.layout.fragment_weather_child, and the cast
    // narrows its ViewDataBinding result to this type.
    return (FragmentWeatherChildBinding)bind(component, view, R.layout.fragment_weather_child);
  }
}
