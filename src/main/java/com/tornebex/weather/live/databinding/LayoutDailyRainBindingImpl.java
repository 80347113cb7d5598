/*
 * Binds layout_daily_rain without variables or observable fields, tracking one pending flag.
 * mapBindings fills four slots: the root ConstraintLayout at 0 and the children listed in
 * sViewsWithIds at 1 to 3. Those slots are cast into the superclass fields. The constructor ends
 * with invalidateAll so a first rebind is requested. executeBindings only resets the flag, so
 * hasPendingBindings becomes false after one pass.
 */
package com.tornebex.weather.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.DailyRainChart;

public class LayoutDailyRainBindingImpl extends LayoutDailyRainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slot order matches the superclass parameters: daily_rain_heavy 1, chart 2, time row
        // 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.daily_rain_heavy, 1);
        sViewsWithIds.put(R.id.dailyWeather_chartRain, 2);
        sViewsWithIds.put(R.id.dailyWeather_llTime, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutDailyRainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutDailyRainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] must really be a DailyRainChart in the layout; any other view type there
        // makes this cast throw.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[1]
                , (DailyRainChart) bindings[2]
                , (LinearLayoutCompat) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the tag reset and setRootTag, so the requested rebind finds a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the binding dirty; any non-zero value reads as pending.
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
        // Reports success for every id while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is watched, so this always declines a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view work; clearing under the same lock as invalidateAll ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
