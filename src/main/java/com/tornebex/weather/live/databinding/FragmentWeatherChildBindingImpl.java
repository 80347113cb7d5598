/*
 * Concrete binding for fragment_weather_child. It assigns each id in the layout a fixed slot, lets
 * the base class's mapBindings walk the inflated tree into an array of that size, and hands the
 * slots to the parent constructor in the parent's parameter order. The layout binds no variables
 * or expressions, so the rebind cycle tracks a single dirty bit. The constructor sets that bit
 * through invalidateAll, requestRebind schedules a pass, and executeBindings clears the bit, after
 * which hasPendingBindings reports false.
 */
package com.tornebex.weather.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.weather.live.R;

public class FragmentWeatherChildBindingImpl extends FragmentWeatherChildBinding {

    /**
     * Null because the layout has no included layouts whose bindings need mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 46 are each used once, and
     * slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weatherChild_nsv, 1);
        sViewsWithIds.put(R.id.weatherChild_viewTop, 2);
        sViewsWithIds.put(R.id.weatherChild_ivHeader, 3);
        sViewsWithIds.put(R.id.weatherChild_tvTem, 4);
        sViewsWithIds.put(R.id.weatherChild_tvTip, 5);
        sViewsWithIds.put(R.id.weatherChild_ivBroadcast, 6);
        sViewsWithIds.put(R.id.weatherChild_tvDetail, 7);
        sViewsWithIds.put(R.id.weatherChild_llWarning, 8);
        sViewsWithIds.put(R.id.weatherChild_ivWarning, 9);
        sViewsWithIds.put(R.id.weatherChild_tvWarning, 10);
        sViewsWithIds.put(R.id.weatherChild_llAqi, 11);
        sViewsWithIds.put(R.id.weatherChild_ivAqi, 12);
        sViewsWithIds.put(R.id.weatherChild_tvAqi, 13);
        sViewsWithIds.put(R.id.weatherChild_viewRainDes, 14);
        sViewsWithIds.put(R.id.weatherChild_ivRainDesIcon, 15);
        sViewsWithIds.put(R.id.weatherChild_tvRainDes, 16);
        sViewsWithIds.put(R.id.weatherChild_tvRainDesArrow, 17);
        sViewsWithIds.put(R.id.weatherChild_viewRainChart, 18);
        sViewsWithIds.put(R.id.weatherChild_viewRainChartBot, 19);
        sViewsWithIds.put(R.id.weatherChild_viewTAndM, 20);
        sViewsWithIds.put(R.id.weatherChild_viewToday, 21);
        sViewsWithIds.put(R.id.weatherChild_viewTomorrow, 22);
        sViewsWithIds.put(R.id.weatherChild_viewLineTAndM, 23);
        sViewsWithIds.put(R.id.weatherChild_tvToday, 24);
        sViewsWithIds.put(R.id.weatherChild_tvTodayAqi, 25);
        sViewsWithIds.put(R.id.weatherChild_tvTodayTem, 26);
        sViewsWithIds.put(R.id.weatherChild_tvTodayStatus, 27);
        sViewsWithIds.put(R.id.weatherChild_ivTodayStatusIcon, 28);
        sViewsWithIds.put(R.id.weatherChild_tvTomorrow, 29);
        sViewsWithIds.put(R.id.weatherChild_tvTomorrowAqi, 30);
        sViewsWithIds.put(R.id.weatherChild_tvTomorrowStatus, 31);
        sViewsWithIds.put(R.id.weatherChild_ivTomorrowStatusIcon, 32);
        sViewsWithIds.put(R.id.weatherChild_tvTomorrowTem, 33);
        sViewsWithIds.put(R.id.weatherChild_flAd1, 34);
        sViewsWithIds.put(R.id.weatherChild_viewHourlyWeather, 35);
        sViewsWithIds.put(R.id.weatherChild_ivWarningImg, 36);
        sViewsWithIds.put(R.id.weatherChild_viewDailyWeather, 37);
        sViewsWithIds.put(R.id.weatherChild_flAd2, 38);
        sViewsWithIds.put(R.id.weatherChild_viewLife, 39);
        sViewsWithIds.put(R.id.weatherChild_ivFloating2, 40);
        sViewsWithIds.put(R.id.weatherChild_ivFloating2Close, 41);
        sViewsWithIds.put(R.id.weatherChild_llNewsIndicator, 42);
        sViewsWithIds.put(R.id.weatherChild_indicatorNews, 43);
        sViewsWithIds.put(R.id.weatherChild_newsVp, 44);
        sViewsWithIds.put(R.id.weatherChild_fl, 45);
        sViewsWithIds.put(R.id.weatherChild_tvFloating, 46);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWeatherChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 slots cover 46 id'd views plus the root at index 0. Adding an id to the layout means
        // adding an entry above and raising this count, or the new view's slot falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot registered for that id. For example, weatherChild_tvTem was put at
     * 4, so bindings[4] becomes the weatherChildTvTem argument. The arguments follow the parent
     * constructor's parameter order, not slot order. If a layout view changes class, the matching
     * cast throws ClassCastException when the binding is built.
     */
    private FragmentWeatherChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[45]
            , (com.tornebex.gromore.views.NativeAdLayout) bindings[34]
            , (com.tornebex.gromore.views.NativeAdLayout) bindings[38]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[42]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[44]
            , (com.tornebex.common.ui.views.sticky.HeaderScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (com.tornebex.common.ui.views.MarqueeTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (com.tornebex.common.ui.views.AutoScrollTextView) bindings[10]
            , (com.tornebex.weather.live.ui.view.DailyWeatherView) bindings[37]
            , (com.tornebex.weather.live.ui.view.HourlyWeatherView) bindings[35]
            , (com.tornebex.weather.live.ui.view.LifeWeatherView) bindings[39]
            , (android.view.View) bindings[23]
            , (com.tornebex.weather.live.ui.view.DailyRainView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[2]
            );
        // The root is slot 0, the one entry not placed through sViewsWithIds.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, which mapBindings read to place the root in slot 0, so the marker
        // does not stay on the view after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules a rebind that may run
        // against this object.
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones mask with the single bit this layout uses.
     */
    @Override
    public void invalidateAll() {
        // The mask is also read in hasPendingBindings and cleared in executeBindings under the
        // same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from the constructor's invalidateAll until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables. The value passed is not stored, and the method returns
     * true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so there is no change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the mask, because there are no bound expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
