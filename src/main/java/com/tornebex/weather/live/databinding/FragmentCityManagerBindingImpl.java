/*
 * Connects the city manager layout's views to the fields of its base binding. The static id table
 * tells mapBindings which view fills which slot of an eight-element array, and the private
 * constructor casts those slots into the base constructor. A dirty flag, read and written under
 * the object lock, tracks whether a binding pass is still owed. No variables or observed fields
 * are bound, so a pass only clears that flag.
 */
package com.tornebex.weather.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

public class FragmentCityManagerBindingImpl extends FragmentCityManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is left out because mapBindings puts the root view there. Ids fill slots 1 to 7,
        // so the array size passed below must stay one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cityManager_titleBar, 1);
        sViewsWithIds.put(R.id.cityManager_viewSearch, 2);
        sViewsWithIds.put(R.id.cityManager_ivSearch, 3);
        sViewsWithIds.put(R.id.cityManager_tvComplete, 4);
        sViewsWithIds.put(R.id.cityManager_tvEdit, 5);
        sViewsWithIds.put(R.id.cityManager_rv, 6);
        sViewsWithIds.put(R.id.cityManager_flAd, 7);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentCityManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCityManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.tornebex.gromore.views.BannerAdLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.tornebex.common.ui.views.TitleBarLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the default tag the root carried for mapBindings to read. setRootTag then links
        // this binding to the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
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
            // Nothing is bound here, so a pass only clears the flag. hasPendingBindings then
            // returns false until invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
}
