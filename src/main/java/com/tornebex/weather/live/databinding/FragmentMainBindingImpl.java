/*
 * Holds the views of the main fragment layout by resolving them once from the inflated tree and
 * passing them to the parent binding's constructor. The layout binds no variables, so the dirty
 * flag only records whether a first or forced rebind is still owed, and executeBindings just
 * clears it.
 */
package com.tornebex.weather.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * run.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Gives each view id its slot in the array that mapBindings fills; slot 0 is kept for the root
    // container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_ivBg, 1);
    sViewsWithIds.put(R.id.main_viewPager, 2);
    sViewsWithIds.put(R.id.main_tabBarLayout, 3);
  }

  public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 4 is the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: slot 1 image
    // view, then slot 3 tab bar, then slot 2 pager.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (com.tornebex.common.ui.views.tabview.TabBarLayout) bindings[3], (androidx.viewpager2.widget.ViewPager2) bindings[2]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
