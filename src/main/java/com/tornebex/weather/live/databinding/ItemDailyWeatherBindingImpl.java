/*
 * Turns an inflated daily forecast row into a binding by mapping its views into a thirteen-slot
 * array, passing twelve of them to the superclass in that class's parameter order and keeping the
 * root LinearLayoutCompat from slot 0. A dirty flag guarded by the instance lock tracks whether a
 * rebind is pending; invalidateAll raises it from the constructor onward, and executeBindings only
 * clears it because no view value is set here.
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
 * Binding for item_daily_weather: one day of the daily forecast.
 */
public class ItemDailyWeatherBindingImpl extends ItemDailyWeatherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id is given a fixed slot of the mapped array, from 1 for the container up to 12 for the
    // air level view; slot 0 holds the root.
    sViewsWithIds.put(R.id.future_llContainer, 1);
    sViewsWithIds.put(R.id.dailyWeather_tvWeek, 2);
    sViewsWithIds.put(R.id.dailyWeather_tvDate, 3);
    sViewsWithIds.put(R.id.dailyWeather_tvDayWeather, 4);
    sViewsWithIds.put(R.id.dailyWeather_ivDayWeather, 5);
    sViewsWithIds.put(R.id.dailyWeather_tvHighTem, 6);
    sViewsWithIds.put(R.id.dailyWeather_tvLowTem, 7);
    sViewsWithIds.put(R.id.dailyWeather_ivNightWeather, 8);
    sViewsWithIds.put(R.id.dailyWeather_tvNightWeather, 9);
    sViewsWithIds.put(R.id.dailyWeather_tvWindOri, 10);
    sViewsWithIds.put(R.id.dailyWeather_tvWindLevel, 11);
    sViewsWithIds.put(R.id.dailyWeather_tvAirLevel, 12);
  }

  public ItemDailyWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 13 covers slot 0 plus slots 1 to 12 from sViewsWithIds, and must grow with any new
    // id added there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ItemDailyWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are picked by slot, not in sequence: the first parameter, the day icon, comes from
    // bindings[5] because dailyWeather_ivDayWeather was put at 5, and the last, the container,
    // from bindings[1].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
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
    // False only once executeBindings has run since the last invalidateAll.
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
