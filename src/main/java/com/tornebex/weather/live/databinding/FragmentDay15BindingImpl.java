/*
 * Binds the five views of fragment_day_15 to the fields of its parent type: a background image, a
 * TitleBarLayout, a MagicIndicator, a content FrameLayout and a ViewPager2. mapBindings fills a
 * six-slot array at the positions listed in sViewsWithIds, with the ConstraintLayout root at slot
 * 0. The private constructor casts each slot to the type the parent expects. With no variables or
 * observables, the dirty flag only records whether a rebind pass is still queued.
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
 * Binding for fragment_day_15: the 15-day pages with their tab strip.
 */
public class FragmentDay15BindingImpl extends FragmentDay15Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.day15_ivBg, 1);
    sViewsWithIds.put(R.id.day15_titleBar, 2);
    sViewsWithIds.put(R.id.day15_indicator, 3);
    sViewsWithIds.put(R.id.day15_flContent, 4);
    sViewsWithIds.put(R.id.day15_viewpager, 5);
  }

  public FragmentDay15BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentDay15BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent constructor fixes the order. The FrameLayout from slot 4 comes first, and the
    // ViewPager2 from slot 5 comes last.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.tornebex.common.ui.views.TitleBarLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    // Accepts any variable ID and stores nothing, because the layout declares no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
