/*
 * Gives typed, final access to ten views of item_city_manager: a content container, three image
 * views, two plain views and four text views, including a delete label beside a delete icon.
 * Static factories inflate the layout or bind an existing view, always resolving to
 * R.layout.item_city_manager through ViewDataBinding, with DataBindingUtil's default component
 * filled in when none is passed. The implementation finds each view and passes it through the
 * constructor in the parameter order below.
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
 * Binding for item_city_manager: one saved city.
 */
public abstract class ItemCityManagerBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cityManagerClContent;

  @NonNull
  public final AppCompatImageView cityManagerIvDelete;

  @NonNull
  public final AppCompatImageView cityManagerIvIcon;

  @NonNull
  public final AppCompatImageView cityManagerIvLocation;

  /**
   * A plain View, so only View members such as background and visibility are reachable without a
   * cast.
   */
  @NonNull
  public final View cityManagerLocationBg;

  @NonNull
  public final AppCompatTextView cityManagerTvDelete;

  @NonNull
  public final AppCompatTextView cityManagerTvSubTitle;

  @NonNull
  public final AppCompatTextView cityManagerTvTem;

  @NonNull
  public final AppCompatTextView cityManagerTvTitle;

  @NonNull
  public final View cityManagerViewLineBot;

  /**
   * The four text views and three image views share types, so a reordered argument list would
   * still compile and silently swap them; callers must keep this order.
   */
  public ItemCityManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cityManagerClContent,
      AppCompatImageView cityManagerIvDelete,
      AppCompatImageView cityManagerIvIcon,
      AppCompatImageView cityManagerIvLocation,
      View cityManagerLocationBg,
      AppCompatTextView cityManagerTvDelete,
      AppCompatTextView cityManagerTvSubTitle,
      AppCompatTextView cityManagerTvTem,
      AppCompatTextView cityManagerTvTitle,
      View cityManagerViewLineBot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityManagerClContent = cityManagerClContent;
    this.cityManagerIvDelete = cityManagerIvDelete;
    this.cityManagerIvIcon = cityManagerIvIcon;
    this.cityManagerIvLocation = cityManagerIvLocation;
    this.cityManagerLocationBg = cityManagerLocationBg;
    this.cityManagerTvDelete = cityManagerTvDelete;
    this.cityManagerTvSubTitle = cityManagerTvSubTitle;
    this.cityManagerTvTem = cityManagerTvTem;
    this.cityManagerTvTitle = cityManagerTvTitle;
    this.cityManagerViewLineBot = cityManagerViewLineBot;
  }

  @NonNull
  public static ItemCityManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation happens here; with attachToRoot false, root only lends layout parameters and the
    // caller attaches the row itself.
    return ViewDataBinding.<ItemCityManagerBinding>inflateInternal(inflater, R.layout.item_city_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCityManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCityManagerBinding>inflateInternal(inflater, R.layout.item_city_manager, null, false, component);
  }

  public static ItemCityManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast relies on the view having been inflated from item_city_manager.
    return (ItemCityManagerBinding) bind(component, view, R.layout.item_city_manager);
  }
}
