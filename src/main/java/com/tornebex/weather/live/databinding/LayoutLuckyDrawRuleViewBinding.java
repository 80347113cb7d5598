/*
 * Gives typed access to the index and rule text views of layout_lucky_draw_rule_view, and builds
 * the binding by inflating that layout or by binding a view already inflated from it. The four
 * inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.layout_lucky_draw_rule_view, and the two bind overloads reach ViewDataBinding.bind with
 * that id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so
 * they differ from the deprecated ones only in who picks the component.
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
 * Binding for layout_lucky_draw_rule_view: one numbered activity rule.
 */
public abstract class LayoutLuckyDrawRuleViewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView luckyDrawRuleViewTvIndex;

  @NonNull
  public final AppCompatTextView luckyDrawRuleViewTvRule;

  /**
   * Both text views arrive already found in the inflated tree; this class only stores them.
   */
  public LayoutLuckyDrawRuleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView luckyDrawRuleViewTvIndex,
      AppCompatTextView luckyDrawRuleViewTvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckyDrawRuleViewTvIndex = luckyDrawRuleViewTvIndex;
    this.luckyDrawRuleViewTvRule = luckyDrawRuleViewTvRule;
  }

  /**
   * When attachToRoot is true the inflated row is added to root; otherwise root only supplies its
   * layout parameters.
   */
  @NonNull
  public static LayoutLuckyDrawRuleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLuckyDrawRuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is not attached anywhere until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLuckyDrawRuleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLuckyDrawRuleViewBinding>inflateInternal(inflater, R.layout.layout_lucky_draw_rule_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLuckyDrawRuleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLuckyDrawRuleViewBinding>inflateInternal(inflater, R.layout.layout_lucky_draw_rule_view, null, false, component);
  }

  /**
   * Works only on a view inflated from layout_lucky_draw_rule_view, because the layout id is fixed
   * and the result is cast to this type.
   */
  public static LayoutLuckyDrawRuleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLuckyDrawRuleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLuckyDrawRuleViewBinding) bind(component, view, R.layout.layout_lucky_draw_rule_view);
  }
}
