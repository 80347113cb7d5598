/*
 * Keeps four views of the dialog_date_picker layout as final fields: the date picker, the
 * current-day and date text views, and the ensure text. The three-argument inflate forwards to the
 * four-argument one, and the one-argument inflate forwards to the two-argument one, each adding
 * the default component. bind does the same for its two-argument form. Only the four-argument
 * inflate takes a parent.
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
import com.tornebex.weather.live.ui.view.picker.date.DatePicker;

/**
 * Binding for dialog_date_picker: the date wheel, its title and the buttons.
 */
public abstract class DialogDatePickerBinding extends ViewDataBinding {

  @NonNull
  public final DatePicker datePickerDatePicker;

  @NonNull
  public final AppCompatTextView datePickerTvCurDay;

  @NonNull
  public final AppCompatTextView datePickerTvDate;

  @NonNull
  public final AppCompatTextView datePickerTvEnsure;

  /**
   * datePickerDatePicker has the app's own DatePicker type, not the platform one, so the
   * subclass's cast uses that class. It arrives from slot 2.
   */
  public DialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePickerDatePicker,
      AppCompatTextView datePickerTvCurDay,
      AppCompatTextView datePickerTvDate,
      AppCompatTextView datePickerTvEnsure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerDatePicker = datePickerDatePicker;
    this.datePickerTvCurDay = datePickerTvCurDay;
    this.datePickerTvDate = datePickerTvDate;
    this.datePickerTvEnsure = datePickerTvEnsure;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_date_picker and returns the binding built for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.dialog_date_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.dialog_date_picker, null, false, component);
  }

  public static DialogDatePickerBinding bind(@NonNull View view) {
    // view must be the root of a dialog_date_picker layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDatePickerBinding) bind(component, view, R.layout.dialog_date_picker);
  }
}
