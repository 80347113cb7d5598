/*
 * Binds layout_aqi_group by locating views only: there are no variables, and a single dirty bit
 * decides hasPendingBindings. Views are collected into a four-slot array, with the root
 * LinearLayoutCompat at 0 and the tagged children at 1 to 3. They are cast into the superclass
 * fields, and the constructor then schedules a first rebind through invalidateAll. executeBindings
 * just resets the flag.
 */
package com.tornebex.weather.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.weather.live.R;

public class LayoutAqiGroupBindingImpl extends LayoutAqiGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers do not follow the superclass parameter order: the value text view takes
        // 1 and the image view takes 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aqiGroup_aqiTv, 1);
        sViewsWithIds.put(R.id.aqiGroup_aqiIv, 2);
        sViewsWithIds.put(R.id.aqiGroup_title, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public LayoutAqiGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAqiGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: aqiGroup_aqiIv is slot 2, so bindings[2] becomes aqiGroupAqiIv, and slot 1
        // (aqiGroup_aqiTv) becomes aqiGroupAqiTv. If one map entry changes without its cast, an
        // image view meets a text-view cast and a ClassCastException follows.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Root tag cleared, then the binding is recorded on the root; invalidateAll stays last so
        // every field is set before a rebind is requested.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; writing it makes hasPendingBindings true until
                // executeBindings.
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
        // Any id yields true; the argument is discarded.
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
            // Clears pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
