/*
 * Exposes the rule screen's title bar, scroll view, two title texts and two info containers as
 * final typed fields. It also gives static factories that inflate fragment_lucky_draw_rule or bind
 * an existing view. The short overloads add DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated forms, which call inflateInternal or the base bind helper with
 * R.layout.fragment_lucky_draw_rule. The concrete subclass looks up the views and passes them in
 * through the constructor.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.weather.live.R;

/**
 * Binding for fragment_lucky_draw_rule: the activity and prize-grant rules.
 */
public abstract class FragmentLuckyDrawRuleBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView luckyDrawRuleIvActivityTitle;

  @NonNull
  public final AppCompatTextView luckyDrawRuleIvPrizeGrantTitle;

  @NonNull
  public final LinearLayoutCompat luckyDrawRuleLlActivityInfo;

  @NonNull
  public final LinearLayoutCompat luckyDrawRuleLlPrizeGrantInfo;

  @NonNull
  public final NestedScrollView luckyDrawRuleNsv;

  @NonNull
  public final TitleBarLayout luckyDrawRuleTitleBar;

  /**
   * Takes the six views in alphabetical field order; the subclass must pass them in exactly this
   * order, because all four text and container views share two types and a swap would still
   * compile.
   */
  public FragmentLuckyDrawRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView luckyDrawRuleIvActivityTitle,
      AppCompatTextView luckyDrawRuleIvPrizeGrantTitle,
      LinearLayoutCompat luckyDrawRuleLlActivityInfo,
      LinearLayoutCompat luckyDrawRuleLlPrizeGrantInfo,
      NestedScrollView luckyDrawRuleNsv,
      TitleBarLayout luckyDrawRuleTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckyDrawRuleIvActivityTitle = luckyDrawRuleIvActivityTitle;
    this.luckyDrawRuleIvPrizeGrantTitle = luckyDrawRuleIvPrizeGrantTitle;
    this.luckyDrawRuleLlActivityInfo = luckyDrawRuleLlActivityInfo;
    this.luckyDrawRuleLlPrizeGrantInfo = luckyDrawRuleLlPrizeGrantInfo;
    this.luckyDrawRuleNsv = luckyDrawRuleNsv;
    this.luckyDrawRuleTitleBar = luckyDrawRuleTitleBar;
  }

  @NonNull
  public static FragmentLuckyDrawRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so this and the four-argument form build the same
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLuckyDrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller adds the root view to a container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLuckyDrawRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_lucky_draw_rule and returns it as this type.
    return ViewDataBinding.<FragmentLuckyDrawRuleBinding>inflateInternal(inflater, R.layout.fragment_lucky_draw_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLuckyDrawRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentLuckyDrawRuleBinding>inflateInternal(inflater, R.layout.fragment_lucky_draw_rule, null, false, component);
  }

  public static FragmentLuckyDrawRuleBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLuckyDrawRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding lookup is keyed by this layout id; the result is cast to this type.
    return (FragmentLuckyDrawRuleBinding) bind(component, view, R.layout.fragment_lucky_draw_rule);
  }
}
