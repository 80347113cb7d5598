/*
 * Concrete binding for layout_gm_native_express. mapBindings walks the inflated tree once, putting
 * the root in slot 0 and the view with id gmNativeExpress_flAd in slot 1, as set in sViewsWithIds.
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
 * Binding for layout_gm_native_express: the container of a template native ad.
 */
public class LayoutGmNativeExpressBindingImpl extends LayoutGmNativeExpressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * -1 marks every bit dirty; the constructor then narrows this to 0x1 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gmNativeExpress_flAd, 1);
  }

  public LayoutGmNativeExpressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the length of the bindings array: the root plus one view with an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutGmNativeExpressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]);
    // Clears the root's layout tag once the mapper has read it. setRootTag then keeps this binding
    // on the root, so binding the same view again finds it.
    this.gmNativeExpressAdView.setTag(null);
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
    // Returns true for any id; nothing is stored.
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
