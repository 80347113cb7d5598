/*
 * Maps the settings layout's views into a FragmentSettingBinding and binds no data. The static
 * table gives each id'd view a slot, and mapBindings fills a 9-slot array from the root. The
 * private constructor casts the slots for the superclass before tagging the root and calling
 * invalidateAll. The dirty flag is guarded by this object's lock and only tracks whether
 * executeBindings still has to run.
 */
package com.tornebex.weather.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.weather.live.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root NestedScrollView, so these ids take slots 1 to 8 and
        // mapBindings is asked for 9.
        sViewsWithIds.put(R.id.setting_titleBar, 1);
        sViewsWithIds.put(R.id.setting_scvUnit, 2);
        sViewsWithIds.put(R.id.setting_scvPush, 3);
        sViewsWithIds.put(R.id.setting_scvLocation, 4);
        sViewsWithIds.put(R.id.setting_scvAppraise, 5);
        sViewsWithIds.put(R.id.setting_scvUpdate, 6);
        sViewsWithIds.put(R.id.setting_scvAbout, 7);
        sViewsWithIds.put(R.id.setting_bannerAd, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order; setting_scvUpdate sits in slot 6 but is the
        // seventh view argument.
        super(bindingComponent, root, 0
            , (com.tornebex.gromore.views.BannerAdLayout) bindings[8]
            , (com.tornebex.common.ui.views.StripCardView) bindings[7]
            , (com.tornebex.common.ui.views.StripCardView) bindings[5]
            , (com.tornebex.common.ui.views.StripCardView) bindings[4]
            , (com.tornebex.common.ui.views.StripCardView) bindings[3]
            , (com.tornebex.common.ui.views.StripCardView) bindings[2]
            , (com.tornebex.common.ui.views.StripCardView) bindings[6]
            , (com.tornebex.common.ui.views.TitleBarLayout) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // This runs after the root's tag is cleared, so the root then carries this binding for
        // later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any variableId is reported as set; the value is not stored.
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
            // Writes nothing to the views; clearing the flags makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
