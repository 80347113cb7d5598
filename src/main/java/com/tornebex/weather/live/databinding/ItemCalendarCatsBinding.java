/*
 * Exposes the icon and title views of item_calendar_cats and provides factories that inflate that
 * layout or bind an existing view. Each factory is routed through ViewDataBinding with
 * R.layout.item_calendar_cats and uses DataBindingUtil's default component when the caller passes
 * none.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

/**
 * Binding for item_calendar_cats: one calendar tool.
 */
public abstract class ItemCalendarCatsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView calendarCatsIvIcon;

  @NonNull
  public final AppCompatTextView calendarCatsTvTitle;

  /**
   * Stores the two views; the implementation supplies them in this order, icon first.
   */
  public ItemCalendarCatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView calendarCatsIvIcon,
      AppCompatTextView calendarCatsTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarCatsIvIcon = calendarCatsIvIcon;
    this.calendarCatsTvTitle = calendarCatsTvTitle;
  }

  @NonNull
  public static ItemCalendarCatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCalendarCatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalendarCatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ItemCalendarCatsBinding>inflateInternal(inflater, R.layout.item_calendar_cats, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCalendarCatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarCatsBinding>inflateInternal(inflater, R.layout.item_calendar_cats, null, false, component);
  }

  public static ItemCalendarCatsBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarCatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so this cast assumes the view was inflated from
    // item_calendar_cats.
    return (ItemCalendarCatsBinding) bind(component, view, R.layout.item_calendar_cats);
  }
}
