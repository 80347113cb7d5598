/*
 * Exposes the fourteen views of fragment_calendar as public final fields, so callers reach them
 * without searching the tree. The constructor fills the fields once from views that a concrete
 * subclass has already located; nothing here binds data or reacts to change. Callers get an
 * instance in one of two ways. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_calendar. The bind overloads wrap a view that is already inflated.
 * Overloads without a component argument use DataBindingUtil's default component.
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

import com.tornebex.gromore.views.BannerAdLayout;
import com.tornebex.weather.live.R;

import com.welsalix.calendarview.CalendarView;

/**
 * Binding for fragment_calendar: the month grid, the day's almanac and the tools.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {

  @NonNull
  public final BannerAdLayout calendarBannerAd;

  @NonNull
  public final CalendarView calendarCalendarView;

  @NonNull
  public final AppCompatImageView calendarIvNextPager;

  @NonNull
  public final AppCompatImageView calendarIvPrePager;

  @NonNull
  public final AppCompatImageView calendarIvToday;

  @NonNull
  public final RecyclerView calendarRvCats;

  @NonNull
  public final AppCompatTextView calendarTvJi;

  @NonNull
  public final AppCompatTextView calendarTvJiLabel;

  @NonNull
  public final AppCompatTextView calendarTvLunarDate;

  @NonNull
  public final AppCompatTextView calendarTvPzbj;

  @NonNull
  public final AppCompatTextView calendarTvTitleDate;

  @NonNull
  public final AppCompatTextView calendarTvYi;

  @NonNull
  public final AppCompatTextView calendarTvYiLabel;

  /**
   * Typed as plain View, so anything beyond View's own methods needs a cast.
   */
  @NonNull
  public final View calendarViewCalendarChild;

  public FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdLayout calendarBannerAd,
      CalendarView calendarCalendarView,
      AppCompatImageView calendarIvNextPager,
      AppCompatImageView calendarIvPrePager,
      AppCompatImageView calendarIvToday,
      RecyclerView calendarRvCats,
      AppCompatTextView calendarTvJi,
      AppCompatTextView calendarTvJiLabel,
      AppCompatTextView calendarTvLunarDate,
      AppCompatTextView calendarTvPzbj,
      AppCompatTextView calendarTvTitleDate,
      AppCompatTextView calendarTvYi,
      AppCompatTextView calendarTvYiLabel,
      View calendarViewCalendarChild) {
    // The subclass passes 0 for _localFieldCount because this layout tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarBannerAd = calendarBannerAd;
    this.calendarCalendarView = calendarCalendarView;
    this.calendarIvNextPager = calendarIvNextPager;
    this.calendarIvPrePager = calendarIvPrePager;
    this.calendarIvToday = calendarIvToday;
    this.calendarRvCats = calendarRvCats;
    this.calendarTvJi = calendarTvJi;
    this.calendarTvJiLabel = calendarTvJiLabel;
    this.calendarTvLunarDate = calendarTvLunarDate;
    this.calendarTvPzbj = calendarTvPzbj;
    this.calendarTvTitleDate = calendarTvTitleDate;
    this.calendarTvYi = calendarTvYi;
    this.calendarTvYiLabel = calendarTvYiLabel;
    this.calendarViewCalendarChild = calendarViewCalendarChild;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root; when false, root only supplies the
    // layout params for the tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's top-level layout attributes are not turned into layout params
    // until a caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil picks the concrete binding registered for R.layout.fragment_calendar and
    // returns it typed as this parent.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind inflates nothing itself, and the cast holds only for a view that was inflated from
    // fragment_calendar.
    return (FragmentCalendarBinding) bind(component, view, R.layout.fragment_calendar);
  }
}
