/*
 * Gives typed access to the three named views of the activity_web layout: a title bar, a close
 * image and a container. Bindings are created either by inflating that layout or by wrapping a
 * view already inflated from it. Each factory ends in ViewDataBinding, whose library code picks
 * the concrete subclass, and the default-component overloads only add
 * DataBindingUtil.getDefaultComponent() as the last argument.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.weather.live.R;

/**
 * Binding for activity_web: title bar, close button and the web view container.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView webIvClose;

  @NonNull
  public final LinearLayoutCompat webLlContainer;

  @NonNull
  public final TitleBarLayout webTitleBar;

  /**
   * The views arrive in field-name order, not slot order: the subclass passes slot 2 as the close
   * image, slot 3 as the container and slot 1 as the title bar.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView webIvClose,
      LinearLayoutCompat webLlContainer,
      TitleBarLayout webTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webIvClose = webIvClose;
    this.webLlContainer = webLlContainer;
    this.webTitleBar = webTitleBar;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new root is added to root. With false, root only supplies
    // layout params for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebBinding) bind(component, view, R.layout.activity_web);
  }
}
