/*
 * Finds the twelve id-tagged views of fragment_weather in one pass, hands them to
 * FragmentWeatherBinding and keeps one dirty-flag word that schedules and clears rebinds. No
 * variables or observable fields exist here, so a rebind does nothing but reset that word.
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
 * Binding for fragment_weather: the city pages, top bar and the sticky news bar.
 */
public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each id to its slot index for mapBindings; slot 0 is the root, so the ids are numbered
   * from 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts with all bits set, so the binding reads as pending until the constructor narrows the
   * value to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.weather_refreshLayout, 1);
    sViewsWithIds.put(R.id.weather_vp, 2);
    sViewsWithIds.put(R.id.weather_titleBar, 3);
    sViewsWithIds.put(R.id.weather_clTop, 4);
    sViewsWithIds.put(R.id.weather_viewAddWeather, 5);
    sViewsWithIds.put(R.id.weather_tvCity, 6);
    sViewsWithIds.put(R.id.weather_llIndicator, 7);
    sViewsWithIds.put(R.id.weather_ivShare, 8);
    sViewsWithIds.put(R.id.weather_clNewsSticky, 9);
    sViewsWithIds.put(R.id.weather_ivNewsStickyBack, 10);
    sViewsWithIds.put(R.id.weather_tvNewsStickyTitle, 11);
    sViewsWithIds.put(R.id.weather_tvNewsStickyTip, 12);
  }

  public FragmentWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at index 0 plus the twelve ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order, so the sticky news
    // container comes from slot 9 and the pager from slot 2. A mismatch either throws
    // ClassCastException or swaps views of the same type.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (com.tornebex.common.ui.views.TitleBarLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.view.View) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag now that lookup is done and the view is held in a field.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that later lookups from that view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The lock covers only the flag write; requestRebind runs after the lock is released.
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
    // Reports every variable id as accepted but stores nothing, since this class has no variable
    // fields.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With no expressions to apply, executing bindings only clears the pending state that
      // hasPendingBindings reads.
      mDirtyFlags = 0;
    }
  }
}
