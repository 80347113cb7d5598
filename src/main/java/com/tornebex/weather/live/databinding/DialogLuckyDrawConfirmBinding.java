/*
 * Exposes six views of the dialog_lucky_draw_confirm layout as final typed fields set only in the
 * constructor: a content ConstraintLayout, a box image, and four text views for title,
 * description, cancel and ensure. Static inflate methods build the binding by inflating that
 * layout, with or without a parent, and bind methods wrap a view inflated from it. The shorter
 * overloads pass DataBindingUtil.getDefaultComponent() to the longer ones, and the concrete
 * subclass that maps views to these fields is created by the data binding library from the layout
 * id.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

/**
 * Binding for dialog_lucky_draw_confirm: prize box, texts and the two buttons.
 */
public abstract class DialogLuckyDrawConfirmBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout luckyDrawConfirmClContent;

  @NonNull
  public final AppCompatImageView luckyDrawConfirmIvBox;

  @NonNull
  public final AppCompatTextView luckyDrawConfirmTvCancel;

  @NonNull
  public final AppCompatTextView luckyDrawConfirmTvDesc;

  @NonNull
  public final AppCompatTextView luckyDrawConfirmTvEnsure;

  @NonNull
  public final AppCompatTextView luckyDrawConfirmTvTitle;

  /**
   * Views come in alphabetical field order. The four text views share one type, so only their
   * position decides which field each one fills.
   */
  public DialogLuckyDrawConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout luckyDrawConfirmClContent,
      AppCompatImageView luckyDrawConfirmIvBox,
      AppCompatTextView luckyDrawConfirmTvCancel,
      AppCompatTextView luckyDrawConfirmTvDesc,
      AppCompatTextView luckyDrawConfirmTvEnsure,
      AppCompatTextView luckyDrawConfirmTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckyDrawConfirmClContent = luckyDrawConfirmClContent;
    this.luckyDrawConfirmIvBox = luckyDrawConfirmIvBox;
    this.luckyDrawConfirmTvCancel = luckyDrawConfirmTvCancel;
    this.luckyDrawConfirmTvDesc = luckyDrawConfirmTvDesc;
    this.luckyDrawConfirmTvEnsure = luckyDrawConfirmTvEnsure;
    this.luckyDrawConfirmTvTitle = luckyDrawConfirmTvTitle;
  }

  @NonNull
  public static DialogLuckyDrawConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLuckyDrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLuckyDrawConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent and returns its binding, with the type argument
    // fixing the return type without a cast.
    return ViewDataBinding.<DialogLuckyDrawConfirmBinding>inflateInternal(inflater, R.layout.dialog_lucky_draw_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLuckyDrawConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLuckyDrawConfirmBinding>inflateInternal(inflater, R.layout.dialog_lucky_draw_confirm, null, false, component);
  }

  public static DialogLuckyDrawConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLuckyDrawConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this layout id on view and casts the result to this
    // type.
    return (DialogLuckyDrawConfirmBinding) bind(component, view, R.layout.dialog_lucky_draw_confirm);
  }
}
