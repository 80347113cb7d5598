/*
 * Maps the fragment_unit layout's views into a FragmentUnitBinding and binds no data. mapBindings
 * fills a 9-slot array from the root using the static id table. The private constructor casts each
 * slot for the superclass, clears the root's tag, tags the root with this binding and calls
 * invalidateAll. mDirtyFlags is guarded by this object's lock and only records whether
 * executeBindings is still due.
 */
package com.tornebex.weather.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.weather.live.R;

public class FragmentUnitBindingImpl extends FragmentUnitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayoutCompat, so the ids start at 1 and the array has 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unit_titleBar, 1);
        sViewsWithIds.put(R.id.unit_scvTemC, 2);
        sViewsWithIds.put(R.id.unit_scvTemF, 3);
        sViewsWithIds.put(R.id.unit_scvWindBeaufort, 4);
        sViewsWithIds.put(R.id.unit_scvWindKm, 5);
        sViewsWithIds.put(R.id.unit_scvWindMile, 6);
        sViewsWithIds.put(R.id.unit_scvWindM, 7);
        sViewsWithIds.put(R.id.unit_scvWindKt, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order: unit_scvWindKt is slot 8 but the fifth view
        // argument, and unit_scvWindMile, slot 6, is the seventh.
        super(bindingComponent, root, 0
            , (com.tornebex.common.ui.views.StripCardView) bindings[2]
            , (com.tornebex.common.ui.views.StripCardView) bindings[3]
            , (com.tornebex.common.ui.views.StripCardView) bindings[4]
            , (com.tornebex.common.ui.views.StripCardView) bindings[5]
            , (com.tornebex.common.ui.views.StripCardView) bindings[8]
            , (com.tornebex.common.ui.views.StripCardView) bindings[7]
            , (com.tornebex.common.ui.views.StripCardView) bindings[6]
            , (com.tornebex.common.ui.views.TitleBarLayout) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough, because hasPendingBindings only checks for a non-zero
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set; the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
