/*
 * Concrete binding for layout_gm_native_normal. mapBindings walks the inflated tree once and fills
 * an 11-slot array: the root goes in slot 0, and each view id in sViewsWithIds goes in its
 * numbered slot. The private constructor then passes those slots to the parent in its field order.
 * With no variables, the dirty flag is the only state: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, all under the same lock.
 */
package com.tornebex.gromore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornebex.gromore.R;

/**
 * Binding for layout_gm_native_normal: the views of a self-rendered native ad.
 */
public class LayoutGmNativeNormalBindingImpl extends LayoutGmNativeNormalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers 1 to 10 are array slots, not view ids. Slot 0 is kept for the root, which is why
    // the array length below is 11.
    sViewsWithIds.put(R.id.gmNativeNormal_ivIcon, 1);
    sViewsWithIds.put(R.id.gmNativeNormal_tvTitle, 2);
    sViewsWithIds.put(R.id.gmNativeNormal_tvDesc, 3);
    sViewsWithIds.put(R.id.gmNativeNormal_ivDislike, 4);
    sViewsWithIds.put(R.id.gmNativeNormal_flMedia, 5);
    sViewsWithIds.put(R.id.gmNativeNormal_ivImg, 6);
    sViewsWithIds.put(R.id.gmNativeNormal_viewVideo, 7);
    sViewsWithIds.put(R.id.gmNativeNormal_flLogo, 8);
    sViewsWithIds.put(R.id.gmNativeNormal_tvSource, 9);
    sViewsWithIds.put(R.id.gmNativeNormal_tvCreative, 10);
  }

  public LayoutGmNativeNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the ten views with ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutGmNativeNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the parent's alphabetical parameter order, so slot 8 (flLogo) is
    // passed first and slot 7 (viewVideo) last.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.FrameLayout) bindings[7]);
    // Clears the root's layout tag after mapping. setRootTag then keeps this binding on the root,
    // so binding the same view again finds it.
    this.gmNativeNormalTtNativeAdView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used; any nonzero value reads as pending.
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
    // There is nothing to write to the views; clearing the flag makes hasPendingBindings return
    // false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
