/*
 * Concrete binding for the life-index calendar card: mapBindings walks the inflated tree once and
 * places the root and the eleven id'd views into a 12-slot array, and the constructor passes
 * eleven of them to the abstract parent while keeping the root. The layout has no variables, so
 * setVariable stores nothing and executeBindings only clears the dirty flag set by invalidateAll.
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
 * Binding for view_life_calendar: the calendar card of the life indices.
 */
public class ViewLifeCalendarBindingImpl extends ViewLifeCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * -1 means all bits set, so hasPendingBindings is true even before invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each id's array slot; 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lifeCalendar_cl, 1);
    sViewsWithIds.put(R.id.lifeCalendar_ivCalendar, 2);
    sViewsWithIds.put(R.id.lifeCalendar_tvTime, 3);
    sViewsWithIds.put(R.id.lifeCalendar_llLunar, 4);
    sViewsWithIds.put(R.id.lifeCalendar_tvLunarMonth, 5);
    sViewsWithIds.put(R.id.lifeCalendar_tvLunarTime, 6);
    sViewsWithIds.put(R.id.lifeCalendar_tvSolarTerm, 7);
    sViewsWithIds.put(R.id.lifeCalendar_ivYi, 8);
    sViewsWithIds.put(R.id.lifeCalendar_tvYi, 9);
    sViewsWithIds.put(R.id.lifeCalendar_ivJi, 10);
    sViewsWithIds.put(R.id.lifeCalendar_tvJi, 11);
  }

  public ViewLifeCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root plus the eleven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ViewLifeCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameters, so the slots jump: lifeCalendarIvJi
    // gets slot 10, the id mapped to 10 above, and lifeCalendarTvTime gets slot 3. The table and
    // these casts must be changed together to stay in step.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the tag on the root view before setRootTag attaches this binding to it.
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
      // Clearing to 0 ends the pending state; the next invalidateAll sets it again.
      mDirtyFlags = 0;
    }
  }
}
