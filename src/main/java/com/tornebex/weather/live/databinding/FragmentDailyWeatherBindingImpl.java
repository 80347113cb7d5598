/*
 * Builds the daily weather binding by collecting the root and twelve id-bearing views into a
 * thirteen-slot array and passing them, cast, to the base constructor. The root occupies slot 0
 * and becomes the dailyWeatherFlContent field, so no separate root field is kept. A dirty flag
 * guarded by the object lock tracks whether a pass is due. executeBindings, having nothing to
 * bind, only clears it.
 */
package com.tornebex.weather.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

public class FragmentDailyWeatherBindingImpl extends FragmentDailyWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 12. mapBindings below is called with 13 to leave slot 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dailyWeather_ivBg, 1);
        sViewsWithIds.put(R.id.dailyWeather_titleBar, 2);
        sViewsWithIds.put(R.id.dailyWeather_ivSkycon, 3);
        sViewsWithIds.put(R.id.dailyWeather_tvWeatherTem, 4);
        sViewsWithIds.put(R.id.dailyWeather_tvWind, 5);
        sViewsWithIds.put(R.id.dailyWeather_viewMinute, 6);
        sViewsWithIds.put(R.id.dailyWeather_ivRainTip, 7);
        sViewsWithIds.put(R.id.dailyWeather_tvRainTip, 8);
        sViewsWithIds.put(R.id.dailyWeather_dailyRain, 9);
        sViewsWithIds.put(R.id.dailyWeather_adNative, 10);
        sViewsWithIds.put(R.id.dailyWeather_recycler, 11);
        sViewsWithIds.put(R.id.dailyWeather_recyclerLine, 12);
    }

    /**
     * Every bit is set at creation; the constructor's invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDailyWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentDailyWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameters, not slot order. The native
        // ad view from slot 10 comes first, then the rain view from slot 9, then the root from
        // slot 0.
        super(bindingComponent, root, 0
                , (com.tornebex.gromore.views.NativeAdLayout) bindings[10]
                , (com.tornebex.weather.live.ui.view.DailyRainView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.view.View) bindings[12]
                , (com.tornebex.common.ui.views.TitleBarLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[6]
        );
        // The root's tag is cleared through this field because slot 0 was handed to the base class
        // as dailyWeatherFlContent.
        this.dailyWeatherFlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
