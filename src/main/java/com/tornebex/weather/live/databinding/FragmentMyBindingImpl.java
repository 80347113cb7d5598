/*
 * Connects the fragment_my view tree, whose root is a NestedScrollView, to FragmentMyBinding. It
 * maps eight id-tagged views to fixed slots, then casts each slot to the parameter type that the
 * parent expects. There are no variables or observable fields, so the only state is a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package com.tornebex.weather.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Kept only so its tag can be cleared during construction; no accessor exposes it.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  /**
   * All bits set until the first executeBindings, so a new binding reports pending work.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.my_title, 1);
    sViewsWithIds.put(R.id.my_ivMore, 2);
    sViewsWithIds.put(R.id.my_viewTools, 3);
    sViewsWithIds.put(R.id.my_tvTool, 4);
    sViewsWithIds.put(R.id.my_recyclerTools, 5);
    sViewsWithIds.put(R.id.my_adBanner, 6);
    // The id keeps its capital letter, and it maps to the myLine field through slot 7.
    sViewsWithIds.put(R.id.my_Line, 7);
    sViewsWithIds.put(R.id.my_adNative, 8);
  }

  public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots are needed: the root in slot 0 plus eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // For example, the banner ad sits in slot 6 but is the first argument, and the title bar in
    // slot 1 is the sixth. A cast to the wrong class fails at runtime.
    super(bindingComponent, root, 0, (com.tornebex.gromore.views.BannerAdLayout) bindings[6],
        (com.tornebex.gromore.views.NativeAdLayout) bindings[8],
        (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.view.View) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[5], (com.tornebex.common.ui.views.TitleBarLayout) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[4],
        (android.view.View) bindings[3]);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clearing the tag after mapping stops the root from keeping the marker that mapBindings used.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after all fields are set, so the scheduled pass never sees a partly built binding.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    // Locked so the flag cannot be changed while hasPendingBindings reads it on another thread.
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id even though this layout declares no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so no change ever marks the binding dirty.
    return false;
  }

}
