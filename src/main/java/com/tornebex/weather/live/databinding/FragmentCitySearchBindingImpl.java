/*
 * Maps the fifteen id-bearing views of the city search layout, plus its root, into a sixteen-slot
 * array and hands them, cast, to the base constructor. The static table fixes each view's slot,
 * and the constructor's argument order picks the slots back out. A dirty flag records whether a
 * binding pass is due; since nothing is bound, each pass only resets that flag.
 */
package com.tornebex.weather.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

public class FragmentCitySearchBindingImpl extends FragmentCitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so mapBindings is asked for 16 slots, one more than the
        // highest index, 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.citySearch_titleBar, 1);
        sViewsWithIds.put(R.id.citySearch_viewSearch, 2);
        sViewsWithIds.put(R.id.citySearch_ivSearch, 3);
        sViewsWithIds.put(R.id.citySearch_etSearch, 4);
        sViewsWithIds.put(R.id.citySearch_ivClear, 5);
        sViewsWithIds.put(R.id.citySearch_tvCancel, 6);
        sViewsWithIds.put(R.id.citySearch_groupLocation, 7);
        sViewsWithIds.put(R.id.citySearch_viewLocation, 8);
        sViewsWithIds.put(R.id.citySearch_ivLocation, 9);
        sViewsWithIds.put(R.id.citySearch_tvLocation, 10);
        sViewsWithIds.put(R.id.citySearch_tvLocationClick, 11);
        sViewsWithIds.put(R.id.citySearch_tvHotCity, 12);
        sViewsWithIds.put(R.id.citySearch_rvHistory, 13);
        sViewsWithIds.put(R.id.citySearch_flAd, 14);
        sViewsWithIds.put(R.id.citySearch_rvSearch, 15);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1. Either
     * way, a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentCitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentCitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base constructor's alphabetical parameters. For
        // example, the edit text sits at slot 4 but is the first argument, and the ad view at slot
        // 14 is the second.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (com.tornebex.gromore.views.BannerAdLayout) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (com.tornebex.common.ui.views.TitleBarLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag used to find the root during mapping. setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind that later runs executeBindings. The flag is set under the lock first
        // so that hasPendingBindings sees it from any thread.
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
        // No observed fields are registered, so no change can request a rebind, and every id
        // yields false.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
