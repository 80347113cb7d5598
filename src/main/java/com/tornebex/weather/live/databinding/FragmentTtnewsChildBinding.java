/*
 * Holds final references to the three views of the news child layout (a root FrameLayout, a
 * SmartRefreshLayout and a RecyclerView) and offers static inflate and bind factories. The
 * four-argument inflate and the component inflate call ViewDataBinding.inflateInternal with
 * R.layout.fragment_ttnews_child. The shorter overloads delegate with DataBindingUtil's default
 * component.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.weather.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTtnewsChildBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ttNewsChildFl;

  @NonNull
  public final SmartRefreshLayout ttNewsChildRefreshLayout;

  @NonNull
  public final RecyclerView ttNewsChildRv;

  /**
   * The three views are stored as given; FragmentTtnewsChildBindingImpl passes the root
   * FrameLayout first.
   */
  public FragmentTtnewsChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ttNewsChildFl, SmartRefreshLayout ttNewsChildRefreshLayout, RecyclerView ttNewsChildRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ttNewsChildFl = ttNewsChildFl;
    this.ttNewsChildRefreshLayout = ttNewsChildRefreshLayout;
    this.ttNewsChildRv = ttNewsChildRv;
  }

  @NonNull
  public static FragmentTtnewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters and, when attachToRoot is true, becomes the inflated tree's
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTtnewsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTtnewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTtnewsChildBinding>inflateInternal(inflater, R.layout.fragment_ttnews_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTtnewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentTtnewsChildBinding>inflateInternal(inflater, R.layout.fragment_ttnews_child, null, false, component);
  }

  public static FragmentTtnewsChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTtnewsChildBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps the view's existing tree instead of inflating a new one; the cast assumes that
    // tree is fragment_ttnews_child.
    return (FragmentTtnewsChildBinding)bind(component, view, R.layout.fragment_ttnews_child);
  }
}
