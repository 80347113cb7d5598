/*
 * Declares the abstract binding for the update dialog layout, exposing its progress bar and four
 * text views as final fields, plus static factories. The inflate overloads resolve
 * R.layout.dialog_update through inflateInternal. The bind overloads attach to an existing tree
 * through ViewDataBinding.bind, and the short forms use the default component from
 * DataBindingUtil. The generated subclass maps the views and passes them in.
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

import com.tornebex.common.ui.views.CustomProgressBar;
import com.tornebex.weather.live.R;

/**
 * Binding for dialog_update: version, notes, download progress and the buttons.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvEnsure;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Arguments follow the alphabetical field order: the progress bar first, then the cancel,
   * content, ensure and version texts.
   */
  public DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProgressBar customProgressBar,
      AppCompatTextView tvCancel,
      AppCompatTextView tvContent,
      AppCompatTextView tvEnsure,
      AppCompatTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customProgressBar = customProgressBar;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvEnsure = tvEnsure;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, returning a detached tree.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from dialog_update.
    return (DialogUpdateBinding) bind(component, view, R.layout.dialog_update);
  }
}
