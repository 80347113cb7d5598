/*
 * Abstract binding for the splash guide layout: four text views as public final fields, filled
 * once by the generated subclass's constructor. Every inflate overload ends in inflateInternal
 * with this layout's id, using the default binding component when none is passed; the bind
 * overloads wrap a view that is already inflated. The fields are usable as soon as inflate or bind
 * returns.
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
 * Binding for layout_splash_guide: the welcome text and the privacy buttons.
 */
public abstract class LayoutSplashGuideBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView splashGuideTvAgree;

  @NonNull
  public final AppCompatTextView splashGuideTvDisAgree;

  @NonNull
  public final AppCompatTextView splashGuideTvPrompt;

  @NonNull
  public final AppCompatTextView splashGuideTvWelcome;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  public LayoutSplashGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView splashGuideTvAgree,
      AppCompatTextView splashGuideTvDisAgree,
      AppCompatTextView splashGuideTvPrompt,
      AppCompatTextView splashGuideTvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashGuideTvAgree = splashGuideTvAgree;
    this.splashGuideTvDisAgree = splashGuideTvDisAgree;
    this.splashGuideTvPrompt = splashGuideTvPrompt;
    this.splashGuideTvWelcome = splashGuideTvWelcome;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the inflated view is not
   * added to it.
   */
  @NonNull
  public static LayoutSplashGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSplashGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSplashGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSplashGuideBinding>inflateInternal(inflater, R.layout.layout_splash_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSplashGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the view is not placed in any container.
    return ViewDataBinding.<LayoutSplashGuideBinding>inflateInternal(inflater, R.layout.layout_splash_guide, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_splash_guide for the cast below to hold.
   */
  public static LayoutSplashGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSplashGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSplashGuideBinding) bind(component, view, R.layout.layout_splash_guide);
  }
}
