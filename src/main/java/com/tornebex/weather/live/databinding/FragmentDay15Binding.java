/*
 * Exposes the five views of the 15-day weather layout and the static methods that inflate or bind
 * it. Inflate calls end in inflateInternal with fragment_day_15, and bind calls end in
 * ViewDataBinding.bind with the same id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.weather.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 15日天气
 */
public abstract class FragmentDay15Binding extends ViewDataBinding {

    @NonNull
    public final FrameLayout day15FlContent;

    @NonNull
    public final MagicIndicator day15Indicator;

    @NonNull
    public final AppCompatImageView day15IvBg;

    @NonNull
    public final TitleBarLayout day15TitleBar;

    @NonNull
    public final ViewPager2 day15Viewpager;

    /**
     * Views arrive in alphabetical field order, and the subclass must cast and pass each one in
     * this position.
     */
    public FragmentDay15Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout day15FlContent, MagicIndicator day15Indicator,
                                   AppCompatImageView day15IvBg, TitleBarLayout day15TitleBar, ViewPager2 day15Viewpager) {
        // The count passed up sizes the library's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.day15FlContent = day15FlContent;
        this.day15Indicator = day15Indicator;
        this.day15IvBg = day15IvBg;
        this.day15TitleBar = day15TitleBar;
        this.day15Viewpager = day15Viewpager;
    }

    /**
     * As in LayoutInflater, attachToRoot true adds the inflated layout to root, while false uses
     * root only for layout parameters.
     */
    @NonNull
    public static FragmentDay15Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDay15Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDay15Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDay15Binding>inflateInternal(inflater, R.layout.fragment_day_15, null, false, component);
    }

    /**
     * Binds an existing view inflated from fragment_day_15 through the default component.
     */
    public static FragmentDay15Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDay15Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDay15Binding) ViewDataBinding.bind(component, view, R.layout.fragment_day_15);
    }

    @Deprecated
    @NonNull
    public static FragmentDay15Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // Shares its end point with the two-argument overload above. Both inflateInternal calls
        // name fragment_day_15, so renaming the layout means changing both.
        return ViewDataBinding.<FragmentDay15Binding>inflateInternal(inflater, R.layout.fragment_day_15, root, attachToRoot, component);
    }

}
