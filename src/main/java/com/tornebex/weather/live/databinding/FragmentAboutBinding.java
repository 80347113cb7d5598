/*
 * Declares the abstract binding for the about screen layout, holding its title bar and the version
 * and server text views, with static inflate and bind factories. Each factory targets
 * R.layout.fragment_about. The short overloads pass DataBindingUtil's default component to the
 * deprecated ones, which do the work through inflateInternal or ViewDataBinding.bind.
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

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.weather.live.R;

/**
 * Binding for fragment_about: title bar, version and server texts.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {

  @NonNull
  public final TitleBarLayout aboutTitleBar;

  @NonNull
  public final AppCompatTextView aboutTvServer;

  @NonNull
  public final AppCompatTextView aboutTvVersion;

  /**
   * The generated subclass passes the views in alphabetical field order: title bar, server text,
   * version text.
   */
  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarLayout aboutTitleBar,
      AppCompatTextView aboutTvServer,
      AppCompatTextView aboutTvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTitleBar = aboutTitleBar;
    this.aboutTvServer = aboutTvServer;
    this.aboutTvVersion = aboutTvVersion;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_about.
    return (FragmentAboutBinding) bind(component, view, R.layout.fragment_about);
  }
}
