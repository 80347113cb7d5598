/*
 * Creates the concrete binding for fragment_warning, giving the parent its title bar, content
 * view, pager and indicator row. mapBindings uses the static id table to put each view in its
 * slot, and the private constructor casts the slots in the parent's parameter order. The dirty
 * flag only tracks whether a rebind is due, since the layout binds no variables.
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
 * Binding for fragment_warning: the alert pages with their indicator.
 */
public class FragmentWarningBindingImpl extends FragmentWarningBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Four ids take slots 1 to 4; slot 0 stays for the ConstraintLayout root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.warning_titleBar, 1);
    sViewsWithIds.put(R.id.warning_viewContent, 2);
    sViewsWithIds.put(R.id.warning_viewPager, 3);
    sViewsWithIds.put(R.id.warning_llIndicator, 4);
  }

  public FragmentWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 5 is the root slot plus the four ids from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[4], the indicator row, comes first because the parent's parameters are
    // alphabetical; bindings[2] is cast only to View.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (com.tornebex.common.ui.views.TitleBarLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the layout's tag from the root; setRootTag then stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until the
    // first executeBindings.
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
    // Accepts any variable id and keeps nothing; the class declares no variable fields.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With no expressions to evaluate, running the bindings only resets the pending flag.
      mDirtyFlags = 0;
    }
  }
}
