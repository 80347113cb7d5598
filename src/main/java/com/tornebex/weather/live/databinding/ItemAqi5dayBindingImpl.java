/*
 * Finds the root and five id-tagged views of item_aqi_5day in one pass and hands the views to
 * ItemAqi5dayBinding. The dirty flag only records whether a rebind is pending, since nothing in
 * the layout is bound to data.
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
 * Binding for item_aqi_5day: one day of the 5-day AQI list.
 */
public class ItemAqi5dayBindingImpl extends ItemAqi5dayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * The value -1L keeps the binding pending until invalidateAll in the constructor sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aqi5day_cl, 1);
    sViewsWithIds.put(R.id.aqi5day_day, 2);
    sViewsWithIds.put(R.id.aqi5day_date, 3);
    sViewsWithIds.put(R.id.aqi5day_view, 4);
    sViewsWithIds.put(R.id.aqi_tvAirLevel, 5);
  }

  public ItemAqi5dayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemAqi5dayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts go in the parent constructor's parameter order, so slot 3 (aqi5day_date) is passed
    // before slot 2 (aqi5day_day); each cast must match the parent parameter at its position.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view for later lookup, after the root's own tag was cleared on
    // the line above.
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
    // Accepts every id and keeps nothing.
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
