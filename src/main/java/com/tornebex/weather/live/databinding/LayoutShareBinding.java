/*
 * Gives typed access to the twenty views of layout_share: the date texts (day, month, week,
 * lunar), city name, a warning row, temperature, conditions, humidity, an AQI row, a description,
 * and a bottom row with a QR-code image. It builds the binding by inflating that layout or by
 * binding a view already inflated from it. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with R.layout.layout_share; bind follows the same pattern
 * through ViewDataBinding.bind. All view fields are final and are set once in the constructor.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

/**
 * Binding for layout_share: the weather card drawn into the share image.
 */
public abstract class LayoutShareBinding extends ViewDataBinding {

  /**
   * An inner ConstraintLayout, a separate view from the ConstraintLayout at the root of the
   * layout.
   */
  @NonNull
  public final ConstraintLayout shareCl;

  /**
   * Each of the warning and AQI rows pairs a LinearLayoutCompat with a FrameLayout and a text
   * view; the warning row also has its own image view.
   */
  @NonNull
  public final FrameLayout shareFlAqi;

  @NonNull
  public final FrameLayout shareFlWarning;

  @NonNull
  public final AppCompatImageView shareIvQrCode;

  @NonNull
  public final AppCompatImageView shareIvWarning;

  @NonNull
  public final LinearLayoutCompat shareLlAqi;

  /**
   * The bottom row that contains the QR-code image.
   */
  @NonNull
  public final LinearLayoutCompat shareLlBottom;

  @NonNull
  public final LinearLayoutCompat shareLlWarning;

  @NonNull
  public final AppCompatTextView shareTvAqi;

  @NonNull
  public final AppCompatTextView shareTvCityName;

  @NonNull
  public final AppCompatTextView shareTvConditions;

  @NonNull
  public final AppCompatTextView shareTvDay;

  @NonNull
  public final AppCompatTextView shareTvDescribe;

  @NonNull
  public final AppCompatTextView shareTvHumidity;

  @NonNull
  public final AppCompatTextView shareTvLunar;

  @NonNull
  public final AppCompatTextView shareTvMonth;

  @NonNull
  public final AppCompatTextView shareTvTem;

  @NonNull
  public final AppCompatTextView shareTvWarning;

  @NonNull
  public final AppCompatTextView shareTvWeek;

  /**
   * Typed only as View, so just base View methods are available without a cast.
   */
  @NonNull
  public final View shareViewTip;

  /**
   * Takes the views in alphabetical order by field name, not in layout order, so the subclass maps
   * each one by slot number.
   */
  public LayoutShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout shareCl,
      FrameLayout shareFlAqi,
      FrameLayout shareFlWarning,
      AppCompatImageView shareIvQrCode,
      AppCompatImageView shareIvWarning,
      LinearLayoutCompat shareLlAqi,
      LinearLayoutCompat shareLlBottom,
      LinearLayoutCompat shareLlWarning,
      AppCompatTextView shareTvAqi,
      AppCompatTextView shareTvCityName,
      AppCompatTextView shareTvConditions,
      AppCompatTextView shareTvDay,
      AppCompatTextView shareTvDescribe,
      AppCompatTextView shareTvHumidity,
      AppCompatTextView shareTvLunar,
      AppCompatTextView shareTvMonth,
      AppCompatTextView shareTvTem,
      AppCompatTextView shareTvWarning,
      AppCompatTextView shareTvWeek,
      View shareViewTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCl = shareCl;
    this.shareFlAqi = shareFlAqi;
    this.shareFlWarning = shareFlWarning;
    this.shareIvQrCode = shareIvQrCode;
    this.shareIvWarning = shareIvWarning;
    this.shareLlAqi = shareLlAqi;
    this.shareLlBottom = shareLlBottom;
    this.shareLlWarning = shareLlWarning;
    this.shareTvAqi = shareTvAqi;
    this.shareTvCityName = shareTvCityName;
    this.shareTvConditions = shareTvConditions;
    this.shareTvDay = shareTvDay;
    this.shareTvDescribe = shareTvDescribe;
    this.shareTvHumidity = shareTvHumidity;
    this.shareTvLunar = shareTvLunar;
    this.shareTvMonth = shareTvMonth;
    this.shareTvTem = shareTvTem;
    this.shareTvWarning = shareTvWarning;
    this.shareTvWeek = shareTvWeek;
    this.shareViewTip = shareViewTip;
  }

  /**
   * With attachToRoot true the card is added to root; otherwise root only lends layout parameters.
   */
  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card stays detached until the caller adds it or renders it
    // separately.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareBinding>inflateInternal(inflater, R.layout.layout_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareBinding>inflateInternal(inflater, R.layout.layout_share, null, false, component);
  }

  /**
   * The view must be the root of a layout_share tree, since the layout id is fixed and the result
   * is cast to this type.
   */
  public static LayoutShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShareBinding) bind(component, view, R.layout.layout_share);
  }
}
