/*
 * Exposes the four views with ids in fragment_lucky_draw_history as final typed fields and offers
 * static factories that create or attach the binding. Every inflate overload ends in
 * inflateInternal with this layout's id, and every bind overload ends in the ViewDataBinding bind
 * helper. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). Callers get this abstract type, while the concrete
 * subclass finds the views and passes them to the constructor.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.weather.live.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_lucky_draw_history: the list of past draws.
 */
public abstract class FragmentLuckyDrawHistoryBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView luckyDrawHistoryIvBg;

  @NonNull
  public final SmartRefreshLayout luckyDrawHistoryRefreshLayout;

  @NonNull
  public final RecyclerView luckyDrawHistoryRv;

  @NonNull
  public final TitleBarLayout luckyDrawHistoryTitleBar;

  /**
   * The subclass calls this with the views already looked up; the local field count tells the base
   * class how many observable fields it must track.
   */
  public FragmentLuckyDrawHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView luckyDrawHistoryIvBg,
      SmartRefreshLayout luckyDrawHistoryRefreshLayout,
      RecyclerView luckyDrawHistoryRv,
      TitleBarLayout luckyDrawHistoryTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckyDrawHistoryIvBg = luckyDrawHistoryIvBg;
    this.luckyDrawHistoryRefreshLayout = luckyDrawHistoryRefreshLayout;
    this.luckyDrawHistoryRv = luckyDrawHistoryRv;
    this.luckyDrawHistoryTitleBar = luckyDrawHistoryTitleBar;
  }

  @NonNull
  public static FragmentLuckyDrawHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component, so callers of this overload need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLuckyDrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a container are not applied and the caller
    // must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLuckyDrawHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, a non-null root only
    // supplies layout params.
    return ViewDataBinding.<FragmentLuckyDrawHistoryBinding>inflateInternal(inflater, R.layout.fragment_lucky_draw_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLuckyDrawHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLuckyDrawHistoryBinding>inflateInternal(inflater, R.layout.fragment_lucky_draw_history, null, false, component);
  }

  public static FragmentLuckyDrawHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLuckyDrawHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type for the caller.
    return (FragmentLuckyDrawHistoryBinding) bind(component, view, R.layout.fragment_lucky_draw_history);
  }
}
