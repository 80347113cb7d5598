/*
 * Exposes the six named views of the dialog_aqi layout as final typed fields: an indicator, a
 * close image, left and right arrows, a title and a content pager. The static inflate and bind
 * methods create the binding from a LayoutInflater or from an existing view, and the shorter ones
 * delegate to the component-taking ones with the default component. The fields are set only by the
 * constructor, so they can be read as soon as inflate returns.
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
import com.tornebex.weather.live.ui.view.ContentViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for dialog_aqi: the pollutant pages with their indicator and arrows.
 */
public abstract class DialogAqiBinding extends ViewDataBinding {

  @NonNull
  public final MagicIndicator aqiIndicator;

  @NonNull
  public final AppCompatImageView aqiIvClose;

  @NonNull
  public final AppCompatImageView aqiLeft;

  @NonNull
  public final AppCompatImageView aqiRight;

  @NonNull
  public final AppCompatTextView aqiTvDialogTitle;

  @NonNull
  public final ContentViewPager aqiVp;

  /**
   * The six view parameters come in alphabetical field order, so their positions differ from the
   * slot order in the subclass's id table. For example, aqiVp is last here but is slot 4 there.
   */
  public DialogAqiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator aqiIndicator,
      AppCompatImageView aqiIvClose,
      AppCompatImageView aqiLeft,
      AppCompatImageView aqiRight,
      AppCompatTextView aqiTvDialogTitle,
      ContentViewPager aqiVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiIndicator = aqiIndicator;
    this.aqiIvClose = aqiIvClose;
    this.aqiLeft = aqiLeft;
    this.aqiRight = aqiRight;
    this.aqiTvDialogTitle = aqiTvDialogTitle;
    this.aqiVp = aqiVp;
  }

  @NonNull
  public static DialogAqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAqiBinding>inflateInternal(inflater, R.layout.dialog_aqi, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and layout_ attributes on the
    // root element are not applied.
    return ViewDataBinding.<DialogAqiBinding>inflateInternal(inflater, R.layout.dialog_aqi, null, false, component);
  }

  public static DialogAqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAqiBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAqiBinding) bind(component, view, R.layout.dialog_aqi);
  }
}
