/*
 * Holds typed handles to the views of the daily weather layout and offers the static ways to
 * obtain them. The inflate overloads lead to inflateInternal with fragment_daily_weather, and the
 * bind overloads lead to ViewDataBinding.bind with the same id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in. Unlike the city search binding, the root
 * ConstraintLayout is exposed as a field, so callers can reach the screen's top-level container
 * directly.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.gromore.views.NativeAdLayout;
import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.DailyRainView;

public abstract class FragmentDailyWeatherBinding extends ViewDataBinding {

    @NonNull
    public final NativeAdLayout dailyWeatherAdNative;

    @NonNull
    public final DailyRainView dailyWeatherDailyRain;

    /**
     * Despite the Fl prefix, this is a ConstraintLayout, and the subclass fills it from slot 0,
     * which holds the layout's root view.
     */
    @NonNull
    public final ConstraintLayout dailyWeatherFlContent;

    @NonNull
    public final AppCompatImageView dailyWeatherIvBg;

    @NonNull
    public final AppCompatImageView dailyWeatherIvRainTip;

    @NonNull
    public final AppCompatImageView dailyWeatherIvSkycon;

    @NonNull
    public final RecyclerView dailyWeatherRecycler;

    @NonNull
    public final View dailyWeatherRecyclerLine;

    @NonNull
    public final TitleBarLayout dailyWeatherTitleBar;

    @NonNull
    public final AppCompatTextView dailyWeatherTvRainTip;

    @NonNull
    public final AppCompatTextView dailyWeatherTvWeatherTem;

    @NonNull
    public final AppCompatTextView dailyWeatherTvWind;

    @NonNull
    public final View dailyWeatherViewMinute;

    /**
     * Takes thirteen views in alphabetical field order. The two View parameters, and the three
     * AppCompatTextView and three AppCompatImageView parameters, can be swapped without a compile
     * error. Argument positions must therefore match the field assignments below.
     */
    public FragmentDailyWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          NativeAdLayout dailyWeatherAdNative, DailyRainView dailyWeatherDailyRain,
                                          ConstraintLayout dailyWeatherFlContent, AppCompatImageView dailyWeatherIvBg,
                                          AppCompatImageView dailyWeatherIvRainTip, AppCompatImageView dailyWeatherIvSkycon,
                                          RecyclerView dailyWeatherRecycler, View dailyWeatherRecyclerLine,
                                          TitleBarLayout dailyWeatherTitleBar, AppCompatTextView dailyWeatherTvRainTip,
                                          AppCompatTextView dailyWeatherTvWeatherTem, AppCompatTextView dailyWeatherTvWind,
                                          View dailyWeatherViewMinute) {
        // A count of 0 from the subclass means no observable fields are tracked for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyWeatherAdNative = dailyWeatherAdNative;
        this.dailyWeatherDailyRain = dailyWeatherDailyRain;
        this.dailyWeatherFlContent = dailyWeatherFlContent;
        this.dailyWeatherIvBg = dailyWeatherIvBg;
        this.dailyWeatherIvRainTip = dailyWeatherIvRainTip;
        this.dailyWeatherIvSkycon = dailyWeatherIvSkycon;
        this.dailyWeatherRecycler = dailyWeatherRecycler;
        this.dailyWeatherRecyclerLine = dailyWeatherRecyclerLine;
        this.dailyWeatherTitleBar = dailyWeatherTitleBar;
        this.dailyWeatherTvRainTip = dailyWeatherTvRainTip;
        this.dailyWeatherTvWeatherTem = dailyWeatherTvWeatherTem;
        this.dailyWeatherTvWind = dailyWeatherTvWind;
        this.dailyWeatherViewMinute = dailyWeatherViewMinute;
    }

    /**
     * As in LayoutInflater, attachToRoot decides whether the inflated root is added to root or
     * only takes layout parameters from it.
     */
    @NonNull
    public static FragmentDailyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDailyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDailyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDailyWeatherBinding>inflateInternal(inflater, R.layout.fragment_daily_weather, null, false, component);
    }

    /**
     * Wraps an existing view inflated from fragment_daily_weather, using the default component.
     */
    public static FragmentDailyWeatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDailyWeatherBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDailyWeatherBinding) ViewDataBinding.bind(component, view, R.layout.fragment_daily_weather);
    }

    @Deprecated
    @NonNull
    public static FragmentDailyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // Each inflate path ends in one of the two inflateInternal calls. The layout id therefore
        // appears twice, and both must change together.
        return ViewDataBinding.<FragmentDailyWeatherBinding>inflateInternal(inflater, R.layout.fragment_daily_weather, root, attachToRoot, component);
    }

}
