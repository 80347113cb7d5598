/*
 * Finds the root and the ten id-tagged views of item_city_manager in one pass, hands the views to
 * ItemCityManagerBinding and keeps a single flag word that marks when a rebind is pending. Since
 * nothing in the layout is bound to data, rebinding only resets that word.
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
 * Binding for item_city_manager: one saved city.
 */
public class ItemCityManagerBindingImpl extends ItemCityManagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The ten ids are numbered 1 to 10; slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cityManager_clContent, 1);
    sViewsWithIds.put(R.id.cityManager_locationBg, 2);
    sViewsWithIds.put(R.id.cityManager_ivDelete, 3);
    sViewsWithIds.put(R.id.cityManager_tvTitle, 4);
    sViewsWithIds.put(R.id.cityManager_ivLocation, 5);
    sViewsWithIds.put(R.id.cityManager_tvSubTitle, 6);
    sViewsWithIds.put(R.id.cityManager_tvTem, 7);
    sViewsWithIds.put(R.id.cityManager_ivIcon, 8);
    sViewsWithIds.put(R.id.cityManager_viewLineBot, 9);
    sViewsWithIds.put(R.id.cityManager_tvDelete, 10);
  }

  public ItemCityManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root plus the ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemCityManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order, so slots are taken out of sequence: ivDelete
    // comes from slot 3 while ivIcon comes from slot 8. Swapping two image slots would still
    // compile but put each view in the other's field.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[9]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once the lookup has consumed it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings.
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
    // There are no observed fields, so every change report is declined.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
