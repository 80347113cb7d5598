/*
 * Exposes six views of the layout_daily_weather layout as typed final fields: a title, a top line,
 * a NestedScrollableHost, a RecyclerView, a DailyChartHorizontalScrollView and a chart
 * FrameLayout. Static factories inflate the layout or bind to a view that already exists.
 * Overloads without a component add DataBindingUtil.getDefaultComponent() and delegate. The
 * deprecated forms call ViewDataBinding with R.layout.layout_daily_weather, which returns the
 * concrete binding.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.common.ui.views.NestedScrollableHost;
import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.DailyChartHorizontalScrollView;

public abstract class LayoutDailyWeatherBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout dailyWeatherFlChart;

    @NonNull
    public final DailyChartHorizontalScrollView dailyWeatherHsv;

    @NonNull
    public final NestedScrollableHost dailyWeatherNsh;

    @NonNull
    public final RecyclerView dailyWeatherRv;

    @NonNull
    public final AppCompatTextView dailyWeatherTvTitle;

    /**
     * Typed only as View, so callers get no widget-specific methods from this field.
     */
    @NonNull
    public final View dailyWeatherViewLineTop;

    /**
     * The parameter order (chart frame, scroll view, scroll host, list, title, line) is what the
     * subclass's casts must follow. It differs from the slot order in that subclass's id map.
     */
    public LayoutDailyWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout dailyWeatherFlChart, DailyChartHorizontalScrollView dailyWeatherHsv, NestedScrollableHost dailyWeatherNsh, RecyclerView dailyWeatherRv, AppCompatTextView dailyWeatherTvTitle, View dailyWeatherViewLineTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyWeatherFlChart = dailyWeatherFlChart;
        this.dailyWeatherHsv = dailyWeatherHsv;
        this.dailyWeatherNsh = dailyWeatherNsh;
        this.dailyWeatherRv = dailyWeatherRv;
        this.dailyWeatherTvTitle = dailyWeatherTvTitle;
        this.dailyWeatherViewLineTop = dailyWeatherViewLineTop;
    }

    @NonNull
    public static LayoutDailyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path; a non-null root with attachToRoot true attaches the inflated
        // tree at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDailyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDailyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always detached: null root and no attach, leaving placement to the caller.
        return ViewDataBinding.<LayoutDailyWeatherBinding>inflateInternal(inflater, R.layout.layout_daily_weather, null, false, component);
    }

    public static LayoutDailyWeatherBinding bind(@NonNull View view) {
        // Uses the default component to find or create the binding for a view inflated from this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDailyWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's parent and attach flag straight to inflateInternal along with the
        // layout id.
        return ViewDataBinding.<LayoutDailyWeatherBinding>inflateInternal(inflater, R.layout.layout_daily_weather, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutDailyWeatherBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base class creating the layout_daily_weather binding for this
        // layout id.
        return (LayoutDailyWeatherBinding)bind(component, view, R.layout.layout_daily_weather);
    }
}
