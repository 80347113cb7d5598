/*
 * Gives typed access to two LinearLayoutCompat containers and a DailyRainChart in the
 * layout_daily_rain layout. It also supplies static inflate and bind entry points. The convenience
 * overloads add DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take
 * a component. Those pass R.layout.layout_daily_rain to ViewDataBinding, so any concrete instance
 * comes back through the base class rather than a constructor call.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.DailyRainChart;

public abstract class LayoutDailyRainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat dailyRainHeavy;

    @NonNull
    public final DailyRainChart dailyWeatherChartRain;

    @NonNull
    public final LinearLayoutCompat dailyWeatherLlTime;

    /**
     * The three views are stored in order heavy-rain container, chart, time row. The subclass
     * casts its bindings array to exactly these types, so a changed parameter type must match a
     * changed cast.
     */
    public LayoutDailyRainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat dailyRainHeavy, DailyRainChart dailyWeatherChartRain, LinearLayoutCompat dailyWeatherLlTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyRainHeavy = dailyRainHeavy;
        this.dailyWeatherChartRain = dailyWeatherChartRain;
        this.dailyWeatherLlTime = dailyWeatherLlTime;
    }

    @NonNull
    public static LayoutDailyRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot reach inflation unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDailyRainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDailyRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: null parent and attachToRoot false, so the caller places the root
        // view.
        return ViewDataBinding.<LayoutDailyRainBinding>inflateInternal(inflater, R.layout.layout_daily_rain, null, false, component);
    }

    public static LayoutDailyRainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDailyRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The one overload that forwards a caller-given parent and attach choice to
        // inflateInternal.
        return ViewDataBinding.<LayoutDailyRainBinding>inflateInternal(inflater, R.layout.layout_daily_rain, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutDailyRainBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base class returns for this layout id; the view must come
        // from layout_daily_rain.
        return (LayoutDailyRainBinding)bind(component, view, R.layout.layout_daily_rain);
    }
}
