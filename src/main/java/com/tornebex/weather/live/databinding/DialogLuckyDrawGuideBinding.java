/*
 * Declares the abstract binding for the lucky-draw guide layout, holding its constraint container
 * and LuckyDrawView, and offers static factories. Each inflate overload ends in inflateInternal
 * with R.layout.dialog_lucky_draw_guide. Each bind overload ends in ViewDataBinding.bind for a
 * view that already exists. The short forms fill in the default binding component from
 * DataBindingUtil, and the concrete subclass supplies the views through the constructor.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.LuckyDrawView;

/**
 * Binding for dialog_lucky_draw_guide: the dimmed frame and the highlighted prize.
 */
public abstract class DialogLuckyDrawGuideBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout luckyDrawGuideCl;

  @NonNull
  public final LuckyDrawView luckyDrawGuideViewLd;

  /**
   * The generated subclass calls this after mapping the views, and the local field count is
   * forwarded unchanged to ViewDataBinding.
   */
  public DialogLuckyDrawGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout luckyDrawGuideCl,
      LuckyDrawView luckyDrawGuideViewLd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckyDrawGuideCl = luckyDrawGuideCl;
    this.luckyDrawGuideViewLd = luckyDrawGuideViewLd;
  }

  @NonNull
  public static DialogLuckyDrawGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLuckyDrawGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLuckyDrawGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLuckyDrawGuideBinding>inflateInternal(inflater, R.layout.dialog_lucky_draw_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLuckyDrawGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the tree is not attached and no parent supplies layout params.
    return ViewDataBinding.<DialogLuckyDrawGuideBinding>inflateInternal(inflater, R.layout.dialog_lucky_draw_guide, null, false, component);
  }

  public static DialogLuckyDrawGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLuckyDrawGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_lucky_draw_guide.
    return (DialogLuckyDrawGuideBinding) bind(component, view, R.layout.dialog_lucky_draw_guide);
  }
}
