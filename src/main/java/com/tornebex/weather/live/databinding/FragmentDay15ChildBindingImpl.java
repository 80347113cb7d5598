/*
 * Finds the six views of fragment_day_15_child by ID and hands them to the parent's fields. The
 * NestedScrollView root is taken from slot 0 and kept privately. mapBindings walks the tree once
 * and fills a seven-slot array at the positions in sViewsWithIds. The private constructor then
 * casts those slots in the parent's argument order. Without variables or observables, the other
 * methods only set, read and clear a dirty flag under the instance lock.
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
 * Binding for fragment_day_15_child: one day of the 15-day forecast.
 */
public class FragmentDay15ChildBindingImpl extends FragmentDay15ChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.day15Child_tvSkycon, 1);
    sViewsWithIds.put(R.id.day15Child_tvWeatherTem, 2);
    sViewsWithIds.put(R.id.day15Child_tvWind, 3);
    sViewsWithIds.put(R.id.day15Child_recycler, 4);
    sViewsWithIds.put(R.id.day15Child_containerAd, 5);
    // This entry uses the day15_ prefix, not day15Child_. Slot 6 is the one the constructor casts
    // to LifeCalendarView.
    sViewsWithIds.put(R.id.day15_viewCalendar, 6);
  }

  public FragmentDay15ChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentDay15ChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, the ad container is the first view argument but comes from slot 5, the slot its
    // ID was given above.
    super(bindingComponent, root, 0
        , (com.tornebex.gromore.views.NativeAdLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.tornebex.weather.live.ui.view.LifeCalendarView) bindings[6]);
    // The cast requires the layout's top element to be a NestedScrollView; any other type fails
    // here, at construction.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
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
      // With no expressions to evaluate, a rebind pass only resets the flag that
      // hasPendingBindings reads.
      mDirtyFlags = 0;
    }
  }
}
