/*
 * Creates the dialog_aqi binding from an inflated tree whose root is a ConstraintLayout. The id
 * table maps six view ids to slots 1 to 6, mapBindings fills a seven-slot array, and the private
 * constructor casts the slots into the parent's fields before marking the binding dirty. Rebinding
 * has nothing to compute, so executeBindings only clears the flag.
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
 * Binding for dialog_aqi: the pollutant pages with their indicator and arrows.
 */
public class DialogAqiBindingImpl extends DialogAqiBinding {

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
    // The constructor reads views by these slot numbers, so, for example, the left arrow
    // registered as slot 5 is taken from bindings[5] and becomes aqiLeft.
    sViewsWithIds.put(R.id.aqi_tvDialogTitle, 1);
    sViewsWithIds.put(R.id.aqi_ivClose, 2);
    sViewsWithIds.put(R.id.aqi_indicator, 3);
    sViewsWithIds.put(R.id.aqi_vp, 4);
    sViewsWithIds.put(R.id.aqi_left, 5);
    sViewsWithIds.put(R.id.aqi_right, 6);
  }

  public DialogAqiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogAqiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast throws ClassCastException if the view found under that id has another type, such
    // as a plain ImageView at slot 5.
    super(bindingComponent, root, 0
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.tornebex.weather.live.ui.view.ContentViewPager) bindings[4]);
    // The root is cast to ConstraintLayout, so the layout's top element must be one.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
