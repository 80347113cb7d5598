/*
 * Looks up the six views of fragment_life_child by ID and hands them to the parent's fields. The
 * NestedScrollView root comes from slot 0 and is kept privately. mapBindings fills a seven-slot
 * array from sViewsWithIds in one walk, and the private constructor casts each slot to the type
 * its parent parameter needs. No variables or observables exist, so the other methods only manage
 * a dirty flag under the instance lock.
 */
package com.tornebex.weather.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

/**
 * Binding for fragment_life_child: one life index.
 */
public class FragmentLifeChildBindingImpl extends FragmentLifeChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lifeChild_weatherIcon, 1);
    sViewsWithIds.put(R.id.lifeChild_weatherTem, 2);
    sViewsWithIds.put(R.id.lifeChild_weatherLocation, 3);
    sViewsWithIds.put(R.id.lifeChild_title, 4);
    sViewsWithIds.put(R.id.lifeChild_tip, 5);
    // The ad container gets the last slot, 6, so its cast reads bindings[6] even though it is the
    // first view argument.
    sViewsWithIds.put(R.id.lifeChild_containerAd, 6);
  }

  public FragmentLifeChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentLifeChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order is ad, tip, title, icon, location, temperature. That order maps to slots 6, 5,
    // 4, 1, 3 and 2.
    super(bindingComponent, root, 0
        , (com.tornebex.gromore.views.NativeAdLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
