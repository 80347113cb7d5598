/*
 * Declares the typed view handles for the city search layout and the static entry points that
 * create them. Every inflate overload ends in inflateInternal with fragment_city_search, and both
 * bind overloads go through ViewDataBinding.bind with the same layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The fifteen view fields are final
 * and set once in the constructor, which the subclass calls with views already cast in this
 * constructor's argument order.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.gromore.views.BannerAdLayout;
import com.tornebex.weather.live.R;

/**
 * 城市搜索
 */
public abstract class FragmentCitySearchBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText citySearchEtSearch;

    @NonNull
    public final BannerAdLayout citySearchFlAd;

    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references
     * together rather than to one widget.
     */
    @NonNull
    public final Group citySearchGroupLocation;

    @NonNull
    public final AppCompatImageView citySearchIvClear;

    @NonNull
    public final AppCompatImageView citySearchIvLocation;

    @NonNull
    public final AppCompatImageView citySearchIvSearch;

    @NonNull
    public final RecyclerView citySearchRvHistory;

    @NonNull
    public final RecyclerView citySearchRvSearch;

    @NonNull
    public final TitleBarLayout citySearchTitleBar;

    @NonNull
    public final AppCompatTextView citySearchTvCancel;

    @NonNull
    public final AppCompatTextView citySearchTvHotCity;

    @NonNull
    public final AppCompatTextView citySearchTvLocation;

    @NonNull
    public final AppCompatTextView citySearchTvLocationClick;

    @NonNull
    public final View citySearchViewLocation;

    @NonNull
    public final View citySearchViewSearch;

    /**
     * Parameters come in alphabetical field order, not slot order. The subclass must pass each
     * view in exactly this position: several parameters share a type, so swapping two
     * AppCompatTextView or RecyclerView arguments would compile and quietly link the wrong fields.
     */
    public FragmentCitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatEditText citySearchEtSearch, BannerAdLayout citySearchFlAd,
                                        Group citySearchGroupLocation, AppCompatImageView citySearchIvClear,
                                        AppCompatImageView citySearchIvLocation, AppCompatImageView citySearchIvSearch,
                                        RecyclerView citySearchRvHistory, RecyclerView citySearchRvSearch,
                                        TitleBarLayout citySearchTitleBar, AppCompatTextView citySearchTvCancel,
                                        AppCompatTextView citySearchTvHotCity, AppCompatTextView citySearchTvLocation,
                                        AppCompatTextView citySearchTvLocationClick, View citySearchViewLocation,
                                        View citySearchViewSearch) {
        // _localFieldCount sizes the library's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.citySearchEtSearch = citySearchEtSearch;
        this.citySearchFlAd = citySearchFlAd;
        this.citySearchGroupLocation = citySearchGroupLocation;
        this.citySearchIvClear = citySearchIvClear;
        this.citySearchIvLocation = citySearchIvLocation;
        this.citySearchIvSearch = citySearchIvSearch;
        this.citySearchRvHistory = citySearchRvHistory;
        this.citySearchRvSearch = citySearchRvSearch;
        this.citySearchTitleBar = citySearchTitleBar;
        this.citySearchTvCancel = citySearchTvCancel;
        this.citySearchTvHotCity = citySearchTvHotCity;
        this.citySearchTvLocation = citySearchTvLocation;
        this.citySearchTvLocationClick = citySearchTvLocationClick;
        this.citySearchViewLocation = citySearchViewLocation;
        this.citySearchViewSearch = citySearchViewSearch;
    }

    /**
     * As in LayoutInflater, attachToRoot true adds the inflated layout to root, while false uses
     * root only to supply layout parameters.
     */
    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCitySearchBinding>inflateInternal(inflater, R.layout.fragment_city_search, null, false, component);
    }

    /**
     * Binds to a view already inflated from fragment_city_search, using the default component.
     */
    public static FragmentCitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCitySearchBinding) ViewDataBinding.bind(component, view, R.layout.fragment_city_search);
    }

    @Deprecated
    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // Every other inflate overload funnels here or into the three-argument form above. A
        // change to the layout id must therefore be made in both inflateInternal calls.
        return ViewDataBinding.<FragmentCitySearchBinding>inflateInternal(inflater, R.layout.fragment_city_search, root, attachToRoot, component);
    }

}
