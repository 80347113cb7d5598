/*
 * Resolves the seven id-tagged views of the minute weather layout in one pass over the inflated
 * tree and passes them to FragmentMinuteWeatherBinding. No variables or observable fields are
 * bound, so rebinding only moves a single dirty flag between set and cleared.
 */
package com.tornebex.weather.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

public class FragmentMinuteWeatherBindingImpl extends FragmentMinuteWeatherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * -1 sets all bits, which marks the binding as pending before anything has run.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 follow the order of the ids listed here; slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.minuteWeather_llRain, 1);
    sViewsWithIds.put(R.id.minuteWeather_chartRain, 2);
    sViewsWithIds.put(R.id.minuteWeather_tvTime1, 3);
    sViewsWithIds.put(R.id.minuteWeather_tvTime2, 4);
    sViewsWithIds.put(R.id.minuteWeather_tvTime3, 5);
    sViewsWithIds.put(R.id.minuteWeather_tvRainTip, 6);
    sViewsWithIds.put(R.id.minuteWeather_flAd, 7);
  }

  public FragmentMinuteWeatherBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots means the root plus seven mapped views. A view id left out of sViewsWithIds would
    // never be placed in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentMinuteWeatherBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is alphabetical by field, so the chart (slot 2) comes first, then the ad view
    // (slot 7), the container (slot 1), the tip text (slot 6) and the times (slots 3, 4, 5).
    super(bindingComponent, root, 0, (com.tornebex.weather.live.ui.view.DailyRainChart) bindings[2],
        (com.tornebex.gromore.views.NativeAdLayout) bindings[7],
        (androidx.appcompat.widget.LinearLayoutCompat) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4],
        (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping has read it, so the view no longer carries that marker.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so a later lookup from the view can return it.
    setRootTag(root);
    // Sets the dirty flag and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    // Asks the framework to run executeBindings later; the flag written above is what
    // hasPendingBindings reads.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as accepted, while nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
