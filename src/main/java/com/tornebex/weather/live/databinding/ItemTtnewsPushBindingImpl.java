/*
 * Concrete binding for the pushed news entry. It maps a seven-slot array, slot 0 for the root
 * frame and 1 to 6 for the six ids. It passes the inner container and its children to the parent
 * in the parent's parameter order, keeps the root frame and marks itself dirty. There are no
 * variables, so executeBindings only resets the dirty flags.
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
 * Binding for item_ttnews_push: the pushed news item.
 */
public class ItemTtnewsPushBindingImpl extends ItemTtnewsPushBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots: container 1, title 2, meta 3, author 4, time 5, thumbnail 6. With the root in slot 0,
    // that gives the size of 7 passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ttnewsPush_cl, 1);
    sViewsWithIds.put(R.id.ttnewsPush_tvTitle, 2);
    sViewsWithIds.put(R.id.ttnewsPush_llMeta, 3);
    sViewsWithIds.put(R.id.ttnewsPush_tvAuthor, 4);
    sViewsWithIds.put(R.id.ttnewsPush_tvTime, 5);
    sViewsWithIds.put(R.id.ttnewsPush_ivThumbnail, 6);
  }

  public ItemTtnewsPushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemTtnewsPushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced against the slots above, the container comes from 1, thumbnail from 6, meta from 3,
    // author from 4, time from 5 and title from 2.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    // The root is a FrameLayout wrapping the ConstraintLayout in slot 1, and it is kept separately
    // from the exposed fields.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
