/*
 * Exposes the prize, status and time text views of one past draw entry, each assigned once by a
 * subclass constructor, plus static factories that inflate R.layout.item_lucky_draw_history or
 * bind a view already inflated from it. The one- and three-argument inflate forms and bind(view)
 * supply DataBindingUtil's default component and hand off to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result.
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
 * Binding for item_lucky_draw_history: one past draw.
 */
public abstract class ItemLuckyDrawHistoryBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView luckyDrawHistoryTvPrize;

  @NonNull
  public final AppCompatTextView luckyDrawHistoryTvStatus;

  @NonNull
  public final AppCompatTextView luckyDrawHistoryTvTime;

  /**
   * All three parameters share the type AppCompatTextView, so only their order (prize, then
   * status, then time, as in the field names) keeps each view in its field; a mix-up still
   * compiles.
   */
  public ItemLuckyDrawHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView luckyDrawHistoryTvPrize,
      AppCompatTextView luckyDrawHistoryTvStatus,
      AppCompatTextView luckyDrawHistoryTvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckyDrawHistoryTvPrize = luckyDrawHistoryTvPrize;
    this.luckyDrawHistoryTvStatus = luckyDrawHistoryTvStatus;
    this.luckyDrawHistoryTvTime = luckyDrawHistoryTvTime;
  }

  @NonNull
  public static ItemLuckyDrawHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLuckyDrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLuckyDrawHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLuckyDrawHistoryBinding>inflateInternal(inflater, R.layout.item_lucky_draw_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLuckyDrawHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root itself, and layout params
    // from the root's own attributes are not applied.
    return ViewDataBinding.<ItemLuckyDrawHistoryBinding>inflateInternal(inflater, R.layout.item_lucky_draw_history, null, false, component);
  }

  public static ItemLuckyDrawHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLuckyDrawHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLuckyDrawHistoryBinding) bind(component, view, R.layout.item_lucky_draw_history);
  }
}
