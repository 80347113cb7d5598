/*
 * Maps an inflated dialog_date_picker tree onto the date-picker binding and runs the empty rebind
 * cycle for it. mapBindings fills a five-slot array from the id table. The private constructor
 * casts the slots, clears the root's tag, registers this binding on the root and marks it dirty.
 * hasPendingBindings reports true until executeBindings has reset the flag.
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
 * Binding for dialog_date_picker: the date wheel, its title and the buttons.
 */
public class DialogDatePickerBindingImpl extends DialogDatePickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  /**
   * All bits are set until the constructor's invalidateAll runs, then the value is 1 until the
   * next executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.datePicker_tvDate, 1);
    sViewsWithIds.put(R.id.datePicker_datePicker, 2);
    sViewsWithIds.put(R.id.datePicker_tvCurDay, 3);
    // The picker is slot 2 but the first view argument of the parent constructor, which takes its
    // views in field-name order.
    sViewsWithIds.put(R.id.datePicker_tvEnsure, 4);
  }

  public DialogDatePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogDatePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.tornebex.weather.live.ui.view.picker.date.DatePicker) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written only under this lock, here and in hasPendingBindings and
    // executeBindings, so callers on different threads see one consistent value.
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
