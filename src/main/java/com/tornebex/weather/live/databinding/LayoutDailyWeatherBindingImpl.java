/*
 * Binds layout_daily_weather by locating its six id-tagged children and tracking one pending flag;
 * no variables or observables exist. mapBindings fills seven slots, with the root ConstraintLayout
 * at 0 and children at 1 to 6. The slots are then cast, out of slot order, into the superclass
 * fields. The constructor calls invalidateAll so a first rebind is scheduled, and executeBindings
 * merely clears the flag.
 */
package com.tornebex.weather.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.common.ui.views.NestedScrollableHost;
import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.DailyChartHorizontalScrollView;

public class LayoutDailyWeatherBindingImpl extends LayoutDailyWeatherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the ids' listing order here, not the superclass parameter order; the
        // constructor casts reconcile the two.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dailyWeather_tvTitle, 1);
        sViewsWithIds.put(R.id.dailyWeather_viewLineTop, 2);
        sViewsWithIds.put(R.id.dailyWeather_nsh, 3);
        sViewsWithIds.put(R.id.dailyWeather_rv, 4);
        sViewsWithIds.put(R.id.dailyWeather_hsv, 5);
        sViewsWithIds.put(R.id.dailyWeather_flChart, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutDailyWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six mapped children plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutDailyWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first superclass parameter is the chart FrameLayout, taken from slot 6
        // (dailyWeather_flChart). The title comes from slot 1 and the line from slot 2. A map
        // entry changed without its cast puts the wrong view in a field or throws
        // ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6]
                , (DailyChartHorizontalScrollView) bindings[5]
                , (NestedScrollableHost) bindings[3]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (View) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tag cleared, binding recorded on the root, then the rebind is requested once every field
        // is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes only bit 0; any non-zero value reads as pending.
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
        // Accepts every id as set and keeps nothing from the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is updated; zeroing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
