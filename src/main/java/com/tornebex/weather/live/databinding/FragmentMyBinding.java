/*
 * Gives typed access to the views of the fragment_my layout, which include a title bar, a tools
 * list, a banner and a native ad view, and two plain View dividers. Static inflate and bind
 * methods produce an instance. Each one that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload, which resolves
 * R.layout.fragment_my through ViewDataBinding. The constructor only stores references, so every
 * field is set once and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.gromore.views.BannerAdLayout;
import com.tornebex.gromore.views.NativeAdLayout;
import com.tornebex.weather.live.R;

public abstract class FragmentMyBinding extends ViewDataBinding {

  @NonNull
  public final BannerAdLayout myAdBanner;

  @NonNull
  public final NativeAdLayout myAdNative;

  @NonNull
  public final AppCompatImageView myIvMore;

  /**
   * A plain View with no subtype, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View myLine;

  @NonNull
  public final RecyclerView myRecyclerTools;

  @NonNull
  public final TitleBarLayout myTitle;

  @NonNull
  public final AppCompatTextView myTvTool;

  /**
   * Like myLine, this is an untyped View that probably acts as a backdrop behind the tool section.
   */
  @NonNull
  public final View myViewTools;

  /**
   * Parameters are alphabetical by field name and do not follow the views' position in the layout,
   * so callers must match this order exactly.
   */
  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdLayout myAdBanner, NativeAdLayout myAdNative, AppCompatImageView myIvMore,
      View myLine, RecyclerView myRecyclerTools, TitleBarLayout myTitle,
      AppCompatTextView myTvTool, View myViewTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myAdBanner = myAdBanner;
    this.myAdNative = myAdNative;
    this.myIvMore = myIvMore;
    this.myLine = myLine;
    this.myRecyclerTools = myRecyclerTools;
    this.myTitle = myTitle;
    this.myTvTool = myTvTool;
    this.myViewTools = myViewTools;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params declared on the root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout params.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching, which matches the one-argument overload.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id; the cast narrows the result
    // to this type.
    return (FragmentMyBinding) bind(component, view, R.layout.fragment_my);
  }
}
