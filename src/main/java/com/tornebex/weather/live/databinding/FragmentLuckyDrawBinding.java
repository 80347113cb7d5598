/*
 * Exposes eight views of fragment_lucky_draw as public final fields: two background images, two
 * LinearLayoutCompat containers, a TitleBarLayout, two text views and an AutoScrollTextView. The
 * constructor stores them once from views a concrete subclass has located; nothing here binds
 * data. Callers get an instance through the inflate overloads, which pass
 * R.layout.fragment_lucky_draw to ViewDataBinding.inflateInternal, or through bind for a view
 * already inflated from that layout. Overloads without a component use DataBindingUtil's default.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.common.ui.views.AutoScrollTextView;
import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.weather.live.R;

/**
 * Binding for fragment_lucky_draw: the prizes on and off the shelf.
 */
public abstract class FragmentLuckyDrawBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView luckyDrawIvBg1;

  @NonNull
  public final AppCompatImageView luckyDrawIvBg2;

  /**
   * Both containers are plain LinearLayoutCompat fields, so callers fill or show them directly.
   */
  @NonNull
  public final LinearLayoutCompat luckyDrawLlNoShelve;

  @NonNull
  public final LinearLayoutCompat luckyDrawLlShelve;

  @NonNull
  public final TitleBarLayout luckyDrawTitleBar;

  @NonNull
  public final AppCompatTextView luckyDrawTvActivityRule;

  @NonNull
  public final AppCompatTextView luckyDrawTvHistory;

  /**
   * Typed as AutoScrollTextView rather than AppCompatTextView, so callers can use that view's own
   * methods without casting.
   */
  @NonNull
  public final AutoScrollTextView luckyDrawTvWinningInfo;

  public FragmentLuckyDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView luckyDrawIvBg1,
      AppCompatImageView luckyDrawIvBg2,
      LinearLayoutCompat luckyDrawLlNoShelve,
      LinearLayoutCompat luckyDrawLlShelve,
      TitleBarLayout luckyDrawTitleBar,
      AppCompatTextView luckyDrawTvActivityRule,
      AppCompatTextView luckyDrawTvHistory,
      AutoScrollTextView luckyDrawTvWinningInfo) {
    // The count passed up sizes the parent's observable tracking before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.luckyDrawIvBg1 = luckyDrawIvBg1;
    this.luckyDrawIvBg2 = luckyDrawIvBg2;
    this.luckyDrawLlNoShelve = luckyDrawLlNoShelve;
    this.luckyDrawLlShelve = luckyDrawLlShelve;
    this.luckyDrawTitleBar = luckyDrawTitleBar;
    this.luckyDrawTvActivityRule = luckyDrawTvActivityRule;
    this.luckyDrawTvHistory = luckyDrawTvHistory;
    this.luckyDrawTvWinningInfo = luckyDrawTvWinningInfo;
  }

  @NonNull
  public static FragmentLuckyDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLuckyDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLuckyDrawBinding>inflateInternal(inflater, R.layout.fragment_lucky_draw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLuckyDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentLuckyDrawBinding>inflateInternal(inflater, R.layout.fragment_lucky_draw, null, false, component);
  }

  public static FragmentLuckyDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLuckyDrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was created for fragment_lucky_draw.
    return (FragmentLuckyDrawBinding) bind(component, view, R.layout.fragment_lucky_draw);
  }
}
