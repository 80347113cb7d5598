/*
 * Finds the fourteen views of fragment_calendar in an inflated tree and hands them to the parent's
 * public fields. sViewsWithIds gives each view ID a slot from 1 to 14. mapBindings walks the tree
 * once and fills a fifteen-slot array, with the ConstraintLayout root at slot 0. The private
 * constructor then casts each slot to its field's type. With no variables or observables,
 * invalidateAll, hasPendingBindings and executeBindings only touch the dirty flag.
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
 * Binding for fragment_calendar: the month grid, the day's almanac and the tools.
 */
public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each ID gets its own slot, and the constructor below reads the same number back. Renumbering
    // an entry here means changing the matching cast as well.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calendar_ivPrePager, 1);
    sViewsWithIds.put(R.id.calendar_tvTitleDate, 2);
    sViewsWithIds.put(R.id.calendar_ivNextPager, 3);
    sViewsWithIds.put(R.id.calendar_ivToday, 4);
    sViewsWithIds.put(R.id.calendar_calendarView, 5);
    sViewsWithIds.put(R.id.calendar_viewCalendarChild, 6);
    sViewsWithIds.put(R.id.calendar_tvLunarDate, 7);
    sViewsWithIds.put(R.id.calendar_tvPzbj, 8);
    sViewsWithIds.put(R.id.calendar_tvYiLabel, 9);
    sViewsWithIds.put(R.id.calendar_tvYi, 10);
    sViewsWithIds.put(R.id.calendar_tvJiLabel, 11);
    sViewsWithIds.put(R.id.calendar_tvJi, 12);
    sViewsWithIds.put(R.id.calendar_rvCats, 13);
    sViewsWithIds.put(R.id.calendar_bannerAd, 14);
  }

  public FragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is one slot for each of the fourteen listed IDs plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in the parent's parameter order. For example, calendar_tvJi sits in slot 12
    // and so is the seventh view passed, after the five views from slots 14, 5, 3, 1 and 4 and the
    // recycler from slot 13.
    super(bindingComponent, root, 0
        , (com.tornebex.gromore.views.BannerAdLayout) bindings[14]
        , (com.welsalix.calendarview.CalendarView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.view.View) bindings[6]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the tag the root carried once mapBindings has used it to place the root at slot 0.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later lookup on that view finds this instance.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until the
    // first executeBindings runs.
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
