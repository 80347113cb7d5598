/*
 * Binds an inflated air-quality page, rooted in a ConstraintLayout, to the seven view fields of
 * its parent. mapBindings walks the tree into an eight-slot array using the id table. The private
 * constructor casts the slots into the parent's alphabetical order, re-tags the root and calls
 * invalidateAll. With no variables or observed fields, every pass only clears the dirty flag.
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
 * Binding for fragment_aqi: the air-quality page.
 */
public class FragmentAqiBindingImpl extends FragmentAqiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run in layout order from the top background (1) to the recycler (7), and slot 0 is the
    // root.
    sViewsWithIds.put(R.id.aqi_ivTopBg, 1);
    sViewsWithIds.put(R.id.aqi_titleBar, 2);
    sViewsWithIds.put(R.id.aqi_viewCircle, 3);
    sViewsWithIds.put(R.id.aqi_llDialog, 4);
    sViewsWithIds.put(R.id.aqi_flAd, 5);
    sViewsWithIds.put(R.id.aqi_viewChatAqi, 6);
    sViewsWithIds.put(R.id.aqi_recycler, 7);
  }

  public FragmentAqiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentAqiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's order differs from slot order: ad container is slot 5, top background 1, the
    // linear layout 4, recycler 7, title bar 2, weather view 6 and progress view 3.
    super(bindingComponent, root, 0
        , (com.tornebex.gromore.views.NativeAdLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.tornebex.common.ui.views.TitleBarLayout) bindings[2]
        , (com.tornebex.weather.live.ui.view.AqiWeatherView) bindings[6]
        , (com.tornebex.weather.live.ui.view.AirQualityProgressView) bindings[3]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so that later lookups from the view return it.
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
      // There are no expressions to evaluate, so resetting the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
