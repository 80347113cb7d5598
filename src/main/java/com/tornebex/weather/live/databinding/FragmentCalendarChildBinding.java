/*
 * Holds typed references to the views of the fragment_calendar_child layout and the static
 * factories that create them. The references are final public fields, filled once through the
 * constructor and never changed afterwards, so callers read them directly. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * hand this layout's id to ViewDataBinding.inflateInternal, which inflates it and returns the
 * concrete binding. bind does the same for a view tree that is already inflated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.common.ui.views.TitleBarLayout;
import com.tornebex.gromore.views.BannerAdLayout;
import com.tornebex.weather.live.R;
import com.tornebex.weather.live.ui.view.CustomCompassView;
import com.welsalix.calendarview.CalendarView;

/**
 * Instances come from a concrete subclass such as FragmentCalendarChildBindingImpl in this
 * document. It finds each view by slot index in its bindings array and passes it up through the
 * constructor below.
 */
public abstract class FragmentCalendarChildBinding extends ViewDataBinding {
  /**
   * Marked non-null, but the constructor copies each argument without a check, so this holds only
   * if the subclass found every view in the inflated layout.
   */
  @NonNull
  public final BannerAdLayout calendarChildBannerAd;

  @NonNull
  public final CalendarView calendarChildCalendarView;

  @NonNull
  public final ConstraintLayout calendarChildClYj;

  @NonNull
  public final AppCompatImageView calendarChildIvJ;

  @NonNull
  public final AppCompatImageView calendarChildIvNextPager;

  @NonNull
  public final AppCompatImageView calendarChildIvPrePager;

  @NonNull
  public final AppCompatImageView calendarChildIvToday;

  @NonNull
  public final AppCompatImageView calendarChildIvY;

  @NonNull
  public final TitleBarLayout calendarChildTitleBar;

  @NonNull
  public final AppCompatTextView calendarChildTvJ;

  @NonNull
  public final AppCompatTextView calendarChildTvLunar;

  @NonNull
  public final AppCompatTextView calendarChildTvTitleDate;

  @NonNull
  public final AppCompatTextView calendarChildTvY;

  /**
   * The concrete binding casts slot 28 to this type. The view with id calendar_compassView in the
   * layout must therefore be this class, or construction throws ClassCastException.
   */
  @NonNull
  public final CustomCompassView calendarCompassView;

  @NonNull
  public final AppCompatImageView calendarIvAnimal;

  @NonNull
  public final AppCompatImageView calendarIvCAnimal;

  @NonNull
  public final AppCompatImageView calendarIvCai;

  @NonNull
  public final AppCompatImageView calendarIvFu;

  @NonNull
  public final AppCompatImageView calendarIvXi;

  @NonNull
  public final LinearLayoutCompat calendarLlBaZi;

  @NonNull
  public final LinearLayoutCompat calendarLlTimeGoodLuck;

  @NonNull
  public final AppCompatTextView calendarTvCai;

  @NonNull
  public final AppCompatTextView calendarTvChongAnimal;

  @NonNull
  public final AppCompatTextView calendarTvChongSha;

  @NonNull
  public final AppCompatTextView calendarTvDayJ;

  @NonNull
  public final AppCompatTextView calendarTvDayJName;

  @NonNull
  public final AppCompatTextView calendarTvDayX;

  @NonNull
  public final AppCompatTextView calendarTvDayXName;

  @NonNull
  public final AppCompatTextView calendarTvFu;

  @NonNull
  public final AppCompatTextView calendarTvHd;

  @NonNull
  public final AppCompatTextView calendarTvJc;

  @NonNull
  public final AppCompatTextView calendarTvJrts;

  @NonNull
  public final AppCompatTextView calendarTvJrtsName;

  @NonNull
  public final AppCompatTextView calendarTvNy;

  @NonNull
  public final AppCompatTextView calendarTvPzbj;

  @NonNull
  public final AppCompatTextView calendarTvSx;

  @NonNull
  public final AppCompatTextView calendarTvXi;

  @NonNull
  public final AppCompatTextView calendarTvXx;

  /**
   * This field and those below it are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View calendarViewCompass;

  @NonNull
  public final View calendarViewCs;

  @NonNull
  public final View calendarViewH1;

  @NonNull
  public final View calendarViewH2;

  @NonNull
  public final View calendarViewH3;

  @NonNull
  public final View calendarViewH4;

  @NonNull
  public final View calendarViewH5;

  @NonNull
  public final View calendarViewH6;

  @NonNull
  public final View calendarViewJc;

  @NonNull
  public final View calendarViewJs;

  @NonNull
  public final View calendarViewJxTime;

  @NonNull
  public final View calendarViewTs;

  @NonNull
  public final View calendarViewV1;

  @NonNull
  public final View calendarViewV2;

  @NonNull
  public final View calendarViewV3;

  @NonNull
  public final View calendarViewWx;

  @NonNull
  public final View calendarViewXs;

  @NonNull
  public final View calendarViewXx;

  @NonNull
  public final View calendarViewZs;

  /**
   * Unlike the other fields, this one's id has no calendar prefix; the concrete binding reads it
   * from slot 36.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Every view must be passed in exactly this parameter order, which does not follow the slot
   * numbers: slot 58 comes first for calendarChildBannerAd and slot 6 second for
   * calendarChildCalendarView. Many parameters share a type, so swapping two of them still
   * compiles but binds a field to the wrong view.
   */
  public FragmentCalendarChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdLayout calendarChildBannerAd, CalendarView calendarChildCalendarView,
      ConstraintLayout calendarChildClYj, AppCompatImageView calendarChildIvJ,
      AppCompatImageView calendarChildIvNextPager, AppCompatImageView calendarChildIvPrePager,
      AppCompatImageView calendarChildIvToday, AppCompatImageView calendarChildIvY,
      TitleBarLayout calendarChildTitleBar, AppCompatTextView calendarChildTvJ,
      AppCompatTextView calendarChildTvLunar, AppCompatTextView calendarChildTvTitleDate,
      AppCompatTextView calendarChildTvY, CustomCompassView calendarCompassView,
      AppCompatImageView calendarIvAnimal, AppCompatImageView calendarIvCAnimal,
      AppCompatImageView calendarIvCai, AppCompatImageView calendarIvFu, AppCompatImageView calendarIvXi,
      LinearLayoutCompat calendarLlBaZi, LinearLayoutCompat calendarLlTimeGoodLuck,
      AppCompatTextView calendarTvCai, AppCompatTextView calendarTvChongAnimal,
      AppCompatTextView calendarTvChongSha, AppCompatTextView calendarTvDayJ,
      AppCompatTextView calendarTvDayJName, AppCompatTextView calendarTvDayX,
      AppCompatTextView calendarTvDayXName, AppCompatTextView calendarTvFu, AppCompatTextView calendarTvHd,
      AppCompatTextView calendarTvJc, AppCompatTextView calendarTvJrts, AppCompatTextView calendarTvJrtsName,
      AppCompatTextView calendarTvNy, AppCompatTextView calendarTvPzbj, AppCompatTextView calendarTvSx,
      AppCompatTextView calendarTvXi, AppCompatTextView calendarTvXx, View calendarViewCompass,
      View calendarViewCs, View calendarViewH1, View calendarViewH2, View calendarViewH3, View calendarViewH4,
      View calendarViewH5, View calendarViewH6, View calendarViewJc, View calendarViewJs,
      View calendarViewJxTime, View calendarViewTs, View calendarViewV1, View calendarViewV2,
      View calendarViewV3, View calendarViewWx, View calendarViewXs, View calendarViewXx, View calendarViewZs,
      Guideline guideline) {
    // The base constructor has to run before any field is set. Its third argument is the number of
    // observable local fields to track, and the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned only here, in one plain copy per parameter.
    this.calendarChildBannerAd = calendarChildBannerAd;
    this.calendarChildCalendarView = calendarChildCalendarView;
    this.calendarChildClYj = calendarChildClYj;
    this.calendarChildIvJ = calendarChildIvJ;
    this.calendarChildIvNextPager = calendarChildIvNextPager;
    this.calendarChildIvPrePager = calendarChildIvPrePager;
    this.calendarChildIvToday = calendarChildIvToday;
    this.calendarChildIvY = calendarChildIvY;
    this.calendarChildTitleBar = calendarChildTitleBar;
    this.calendarChildTvJ = calendarChildTvJ;
    this.calendarChildTvLunar = calendarChildTvLunar;
    this.calendarChildTvTitleDate = calendarChildTvTitleDate;
    this.calendarChildTvY = calendarChildTvY;
    this.calendarCompassView = calendarCompassView;
    this.calendarIvAnimal = calendarIvAnimal;
    this.calendarIvCAnimal = calendarIvCAnimal;
    this.calendarIvCai = calendarIvCai;
    this.calendarIvFu = calendarIvFu;
    this.calendarIvXi = calendarIvXi;
    this.calendarLlBaZi = calendarLlBaZi;
    this.calendarLlTimeGoodLuck = calendarLlTimeGoodLuck;
    this.calendarTvCai = calendarTvCai;
    this.calendarTvChongAnimal = calendarTvChongAnimal;
    this.calendarTvChongSha = calendarTvChongSha;
    this.calendarTvDayJ = calendarTvDayJ;
    this.calendarTvDayJName = calendarTvDayJName;
    this.calendarTvDayX = calendarTvDayX;
    this.calendarTvDayXName = calendarTvDayXName;
    this.calendarTvFu = calendarTvFu;
    this.calendarTvHd = calendarTvHd;
    this.calendarTvJc = calendarTvJc;
    this.calendarTvJrts = calendarTvJrts;
    this.calendarTvJrtsName = calendarTvJrtsName;
    this.calendarTvNy = calendarTvNy;
    this.calendarTvPzbj = calendarTvPzbj;
    this.calendarTvSx = calendarTvSx;
    this.calendarTvXi = calendarTvXi;
    this.calendarTvXx = calendarTvXx;
    this.calendarViewCompass = calendarViewCompass;
    this.calendarViewCs = calendarViewCs;
    this.calendarViewH1 = calendarViewH1;
    this.calendarViewH2 = calendarViewH2;
    this.calendarViewH3 = calendarViewH3;
    this.calendarViewH4 = calendarViewH4;
    this.calendarViewH5 = calendarViewH5;
    this.calendarViewH6 = calendarViewH6;
    this.calendarViewJc = calendarViewJc;
    this.calendarViewJs = calendarViewJs;
    this.calendarViewJxTime = calendarViewJxTime;
    this.calendarViewTs = calendarViewTs;
    this.calendarViewV1 = calendarViewV1;
    this.calendarViewV2 = calendarViewV2;
    this.calendarViewV3 = calendarViewV3;
    this.calendarViewWx = calendarViewWx;
    this.calendarViewXs = calendarViewXs;
    this.calendarViewXx = calendarViewXx;
    this.calendarViewZs = calendarViewZs;
    this.guideline = guideline;
  }

  /**
   * With attachToRoot false the parent only supplies layout params, and the caller must add the
   * returned root view to it.
   */
  @NonNull
  public static FragmentCalendarChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, keeping the same parent
    // and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped. The generic argument makes inflateInternal's result
    // this type for R.layout.fragment_calendar_child.
    return ViewDataBinding.<FragmentCalendarChildBinding>inflateInternal(inflater, R.layout.fragment_calendar_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params until it is
   * added to a container.
   */
  @NonNull
  public static FragmentCalendarChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component makes overload resolution pick the two-argument
    // inflate(LayoutInflater, Object).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload hard-codes a null parent and attachToRoot false; nothing else differs from the
    // four-argument overload.
    return ViewDataBinding.<FragmentCalendarChildBinding>inflateInternal(inflater, R.layout.fragment_calendar_child, null, false, component);
  }

  /**
   * The view must come from R.layout.fragment_calendar_child, because the layout id, not the view,
   * decides which binding is built.
   */
  public static FragmentCalendarChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument ViewDataBinding.bind returns the base type, so the cast relies on the
    // layout id having selected a subclass of this binding.
    return (FragmentCalendarChildBinding)bind(component, view, R.layout.fragment_calendar_child);
  }
}
