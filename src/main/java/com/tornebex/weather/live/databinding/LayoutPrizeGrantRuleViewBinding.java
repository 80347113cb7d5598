/*
 * Gives typed access to the index, title and content text views of layout_prize_grant_rule_view,
 * and builds the binding by inflating that layout or by binding a view already inflated from it.
 * The inflate overloads without a component use DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones, which call ViewDataBinding.inflateInternal with
 * R.layout.layout_prize_grant_rule_view. The bind overloads follow the same pattern through
 * ViewDataBinding.bind. The constructor takes the views in the order content, index, title, which
 * differs from the slot order the subclass uses, so it picks them by slot number.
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
 * Binding for layout_prize_grant_rule_view: one numbered prize-grant rule.
 */
public abstract class LayoutPrizeGrantRuleViewBinding extends ViewDataBinding {

  /**
   * Declared first, so it is the first view parameter of the constructor.
   */
  @NonNull
  public final AppCompatTextView prizeGrantRuleViewTvContent;

  @NonNull
  public final AppCompatTextView prizeGrantRuleViewTvIndex;

  @NonNull
  public final AppCompatTextView prizeGrantRuleViewTvTitle;

  /**
   * Parameter order is content, index, title, alphabetical by name rather than in the order the
   * views are mapped.
   */
  public LayoutPrizeGrantRuleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView prizeGrantRuleViewTvContent,
      AppCompatTextView prizeGrantRuleViewTvIndex,
      AppCompatTextView prizeGrantRuleViewTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeGrantRuleViewTvContent = prizeGrantRuleViewTvContent;
    this.prizeGrantRuleViewTvIndex = prizeGrantRuleViewTvIndex;
    this.prizeGrantRuleViewTvTitle = prizeGrantRuleViewTvTitle;
  }

  /**
   * With attachToRoot true the row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutPrizeGrantRuleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPrizeGrantRuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is still detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPrizeGrantRuleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPrizeGrantRuleViewBinding>inflateInternal(inflater, R.layout.layout_prize_grant_rule_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPrizeGrantRuleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPrizeGrantRuleViewBinding>inflateInternal(inflater, R.layout.layout_prize_grant_rule_view, null, false, component);
  }

  /**
   * The view must come from layout_prize_grant_rule_view, since the layout id is fixed and the
   * result is cast to this type.
   */
  public static LayoutPrizeGrantRuleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPrizeGrantRuleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPrizeGrantRuleViewBinding) bind(component, view, R.layout.layout_prize_grant_rule_view);
  }
}
