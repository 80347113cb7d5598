/*
 * Exposes the image and text views of one prize entry and static factories that either inflate
 * R.layout.item_lucky_draw or bind a view already inflated from it. The short inflate forms and
 * bind(view) fill in DataBindingUtil's default component before delegating to the deprecated
 * forms, which end in ViewDataBinding.inflateInternal and ViewDataBinding.bind.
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

import com.tornebex.weather.live.R;

/**
 * Binding for item_lucky_draw: one prize.
 */
public abstract class ItemLuckyDrawBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView luckyDrawIvPrize;

  @NonNull
  public final AppCompatTextView luckyDrawTvPrize;

  /**
   * The image view comes first because parameters follow field-name order;
   * ItemLuckyDrawBindingImpl passes bindings[1] then bindings[2], which here matches slot order.
   */
  public ItemLuckyDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView luckyDrawIvPrize,
      AppCompatTextView luckyDrawTvPrize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckyDrawIvPrize = luckyDrawIvPrize;
    this.luckyDrawTvPrize = luckyDrawTvPrize;
  }

  @NonNull
  public static ItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLuckyDrawBinding>inflateInternal(inflater, R.layout.item_lucky_draw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to its container.
    return ViewDataBinding.<ItemLuckyDrawBinding>inflateInternal(inflater, R.layout.item_lucky_draw, null, false, component);
  }

  public static ItemLuckyDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLuckyDrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLuckyDrawBinding) bind(component, view, R.layout.item_lucky_draw);
  }
}
