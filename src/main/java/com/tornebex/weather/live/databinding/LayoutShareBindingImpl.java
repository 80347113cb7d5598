/*
 * Locates the twenty named views of layout_share through an id-to-slot table and passes them to
 * the base class in its alphabetical parameter order. The layout has no variables or observed
 * fields, so the dirty-flag word only records whether a rebind was requested. The constructor maps
 * the tree, clears the root's tag, registers this binding on the root and calls invalidateAll;
 * executeBindings then zeroes the flags and sets no view properties.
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
 * Binding for layout_share: the weather card drawn into the share image.
 */
public class LayoutShareBindingImpl extends LayoutShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * The root ConstraintLayout in slot 0, distinct from the inner shareCl in slot 1.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, so the binding counts as pending from the start.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots follow layout order from 1 to 20, from share_cl through share_ivQrCode; slot 0 is the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.share_cl, 1);
    sViewsWithIds.put(R.id.share_tvDay, 2);
    sViewsWithIds.put(R.id.share_tvMonth, 3);
    sViewsWithIds.put(R.id.share_tvWeek, 4);
    sViewsWithIds.put(R.id.share_tvLunar, 5);
    sViewsWithIds.put(R.id.share_tvCityName, 6);
    sViewsWithIds.put(R.id.share_llWarning, 7);
    sViewsWithIds.put(R.id.share_flWarning, 8);
    sViewsWithIds.put(R.id.share_ivWarning, 9);
    sViewsWithIds.put(R.id.share_tvWarning, 10);
    sViewsWithIds.put(R.id.share_viewTip, 11);
    sViewsWithIds.put(R.id.share_tvTem, 12);
    sViewsWithIds.put(R.id.share_tvConditions, 13);
    sViewsWithIds.put(R.id.share_tvHumidity, 14);
    sViewsWithIds.put(R.id.share_llAqi, 15);
    sViewsWithIds.put(R.id.share_flAqi, 16);
    sViewsWithIds.put(R.id.share_tvAqi, 17);
    sViewsWithIds.put(R.id.share_tvDescribe, 18);
    sViewsWithIds.put(R.id.share_llBottom, 19);
    sViewsWithIds.put(R.id.share_ivQrCode, 20);
  }

  public LayoutShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 21 is the root plus the twenty ids registered above; adding a view id means adding a
    // slot and raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private LayoutShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks the slot of the matching field. For example, shareFlAqi is the second
    // parameter but share_flAqi was given slot 16, so it gets bindings[16]; shareTvCityName gets
    // bindings[6]. Moving any id in the static table requires moving its index here too, or the
    // casts mismatch types or hand a field the wrong view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[11]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's inflation tag; setRootTag then stores this binding on the root view so it
    // can be found from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 marks a pending full rebind until executeBindings clears it.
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
    // Returns true for any id although nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
