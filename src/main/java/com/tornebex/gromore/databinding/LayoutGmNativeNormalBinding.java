/*
 * Typed access to the eleven views of layout_gm_native_normal that a self-rendered native ad is
 * filled into, plus the static inflate and bind factories for that layout. Each inflate overload
 * ends in inflateInternal with R.layout.layout_gm_native_normal, and those without a component use
 * DataBindingUtil's default component. bind hands an already inflated view to the data binding
 * library, which checks the view's tag and builds LayoutGmNativeNormalBindingImpl. The fields are
 * final and set once, in the constructor.
 */
package com.tornebex.gromore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.gromore.R;

/**
 * Binding for layout_gm_native_normal: the views of a self-rendered native ad.
 */
public abstract class LayoutGmNativeNormalBinding extends ViewDataBinding {

  /**
   * Fields are in alphabetical order by name, which is also the constructor's parameter order. The
   * Impl maps its slot numbers onto this order; for example, slot 8, the gmNativeNormal_flLogo
   * view, comes first.
   */
  @NonNull
  public final FrameLayout gmNativeNormalFlLogo;

  @NonNull
  public final FrameLayout gmNativeNormalFlMedia;

  @NonNull
  public final AppCompatImageView gmNativeNormalIvDislike;

  @NonNull
  public final AppCompatImageView gmNativeNormalIvIcon;

  @NonNull
  public final AppCompatImageView gmNativeNormalIvImg;

  /**
   * This is the layout's root view (slot 0 in the Impl), not a child with an id.
   */
  @NonNull
  public final FrameLayout gmNativeNormalTtNativeAdView;

  @NonNull
  public final AppCompatTextView gmNativeNormalTvCreative;

  @NonNull
  public final AppCompatTextView gmNativeNormalTvDesc;

  @NonNull
  public final AppCompatTextView gmNativeNormalTvSource;

  @NonNull
  public final AppCompatTextView gmNativeNormalTvTitle;

  @NonNull
  public final FrameLayout gmNativeNormalViewVideo;

  /**
   * The argument order must match the field order. Swapping two views of one type, such as two of
   * the four text views, would still compile but would assign the wrong views.
   */
  public LayoutGmNativeNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gmNativeNormalFlLogo,
      FrameLayout gmNativeNormalFlMedia,
      AppCompatImageView gmNativeNormalIvDislike,
      AppCompatImageView gmNativeNormalIvIcon,
      AppCompatImageView gmNativeNormalIvImg,
      FrameLayout gmNativeNormalTtNativeAdView,
      AppCompatTextView gmNativeNormalTvCreative,
      AppCompatTextView gmNativeNormalTvDesc,
      AppCompatTextView gmNativeNormalTvSource,
      AppCompatTextView gmNativeNormalTvTitle,
      FrameLayout gmNativeNormalViewVideo) {
    // The Impl passes 0 observed fields, since this layout binds no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.gmNativeNormalFlLogo = gmNativeNormalFlLogo;
    this.gmNativeNormalFlMedia = gmNativeNormalFlMedia;
    this.gmNativeNormalIvDislike = gmNativeNormalIvDislike;
    this.gmNativeNormalIvIcon = gmNativeNormalIvIcon;
    this.gmNativeNormalIvImg = gmNativeNormalIvImg;
    this.gmNativeNormalTtNativeAdView = gmNativeNormalTtNativeAdView;
    this.gmNativeNormalTvCreative = gmNativeNormalTvCreative;
    this.gmNativeNormalTvDesc = gmNativeNormalTvDesc;
    this.gmNativeNormalTvSource = gmNativeNormalTvSource;
    this.gmNativeNormalTvTitle = gmNativeNormalTvTitle;
    this.gmNativeNormalViewVideo = gmNativeNormalViewVideo;
  }

  @NonNull
  public static LayoutGmNativeNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGmNativeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGmNativeNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With a null root, the XML root's
    // layout params are not applied.
    return ViewDataBinding.<LayoutGmNativeNormalBinding>inflateInternal(inflater, R.layout.layout_gm_native_normal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGmNativeNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent, so the caller must add it to a container.
    return ViewDataBinding.<LayoutGmNativeNormalBinding>inflateInternal(inflater, R.layout.layout_gm_native_normal, null, false, component);
  }

  public static LayoutGmNativeNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGmNativeNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds the Impl only when the tag is
    // "layout/layout_gm_native_normal_0". Another tag on this layout throws, and an unknown layout
    // gives null.
    return (LayoutGmNativeNormalBinding) bind(component, view, R.layout.layout_gm_native_normal);
  }
}
