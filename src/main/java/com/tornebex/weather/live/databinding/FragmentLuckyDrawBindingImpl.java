/*
 * Connects the fragment_lucky_draw view tree to the typed fields of FragmentLuckyDrawBinding. The
 * static id table tells mapBindings which array slot each view with an id fills. The private
 * constructor then casts those slots into the parent constructor. mDirtyFlags records whether a
 * rebind is pending, and since no variables or observed fields exist, executeBindings only clears
 * it.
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
 * Binding for fragment_lucky_draw: the prizes on and off the shelf.
 */
public class FragmentLuckyDrawBindingImpl extends FragmentLuckyDrawBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Bit set of pending work; it starts with every bit set and the constructor's call to
   * invalidateAll replaces it with 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the
    // eight ids take slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.luckyDraw_ivBg1, 1);
    sViewsWithIds.put(R.id.luckyDraw_titleBar, 2);
    sViewsWithIds.put(R.id.luckyDraw_ivBg2, 3);
    sViewsWithIds.put(R.id.luckyDraw_tvActivityRule, 4);
    sViewsWithIds.put(R.id.luckyDraw_tvHistory, 5);
    sViewsWithIds.put(R.id.luckyDraw_tvWinningInfo, 6);
    sViewsWithIds.put(R.id.luckyDraw_llShelve, 7);
    sViewsWithIds.put(R.id.luckyDraw_llNoShelve, 8);
  }

  public FragmentLuckyDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 must be one more than the highest slot in sViewsWithIds, or mapBindings has
    // nowhere to put slot 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentLuckyDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order: bindings[8], the
    // luckyDraw_llNoShelve view, goes third, so any change to the id table must be mirrored here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (com.tornebex.common.ui.views.TitleBarLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.tornebex.common.ui.views.AutoScrollTextView) bindings[6]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag the layout put on the root; setRootTag then stores this binding on the root
    // view.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
