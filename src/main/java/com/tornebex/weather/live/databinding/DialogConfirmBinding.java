/*
 * Offers the title, content, cancel and ensure text views of the dialog_confirm layout as typed
 * fields, plus factories that inflate the layout or bind an existing view of it. All four fields
 * are AppCompatTextView, so the subclass's casts cannot tell them apart. Only the slot numbers
 * decide which view lands in which field.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

/**
 * Binding for dialog_confirm: title, content and the two buttons.
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView confirmTvCancel;

  @NonNull
  public final AppCompatTextView confirmTvContent;

  @NonNull
  public final AppCompatTextView confirmTvEnsure;

  @NonNull
  public final AppCompatTextView confirmTvTitle;

  /**
   * The order here is cancel, content, ensure, title, and the subclass feeds slots 3, 2, 4 and 1
   * in that order.
   */
  public DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView confirmTvCancel,
      AppCompatTextView confirmTvContent,
      AppCompatTextView confirmTvEnsure,
      AppCompatTextView confirmTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTvCancel = confirmTvCancel;
    this.confirmTvContent = confirmTvContent;
    this.confirmTvEnsure = confirmTvEnsure;
    this.confirmTvTitle = confirmTvTitle;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller adds the root to a parent itself.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the library, which returns a binding for that layout on view. The
    // cast to this type relies on that id.
    return (DialogConfirmBinding) bind(component, view, R.layout.dialog_confirm);
  }
}
