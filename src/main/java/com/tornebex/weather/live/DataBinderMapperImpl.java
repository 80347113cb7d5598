/*
 * Picks the binding class for an inflated layout and checks the root view's tag before building
 * it. A root tag string turns into a layout id through InnerLayoutIdLookup. getDataBinder turns
 * that id into one of 70 small internal numbers via INTERNAL_LAYOUT_ID_LOOKUP, compares the tag
 * with the one string expected for that layout, and constructs the matching *BindingImpl. An id
 * outside the tables yields null or 0, while a known id whose tag is missing or different throws.
 * All tables are filled in static initializers when their class loads, and nothing in this class
 * writes to them afterwards.
 */
package com.tornebex.weather.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.databinding.ActivityMainBindingImpl;
import com.tornebex.weather.live.databinding.ActivitySplashBindingImpl;
import com.tornebex.weather.live.databinding.ActivityWebBindingImpl;
import com.tornebex.weather.live.databinding.DialogAqiBindingImpl;
import com.tornebex.weather.live.databinding.DialogConfirmBindingImpl;
import com.tornebex.weather.live.databinding.DialogDatePickerBindingImpl;
import com.tornebex.weather.live.databinding.DialogExitNativeBindingImpl;
import com.tornebex.weather.live.databinding.DialogLuckyDrawConfirmBindingImpl;
import com.tornebex.weather.live.databinding.DialogLuckyDrawGuideBindingImpl;
import com.tornebex.weather.live.databinding.DialogSplashAdBindingImpl;
import com.tornebex.weather.live.databinding.DialogUpdateBindingImpl;
import com.tornebex.weather.live.databinding.FragmentAboutBindingImpl;
import com.tornebex.weather.live.databinding.FragmentAqiBindingImpl;
import com.tornebex.weather.live.databinding.FragmentAqiChildBindingImpl;
import com.tornebex.weather.live.databinding.FragmentCalendarBindingImpl;
import com.tornebex.weather.live.databinding.FragmentCalendarChildBindingImpl;
import com.tornebex.weather.live.databinding.FragmentCityManagerBindingImpl;
import com.tornebex.weather.live.databinding.FragmentCitySearchBindingImpl;
import com.tornebex.weather.live.databinding.FragmentDailyWeatherBindingImpl;
import com.tornebex.weather.live.databinding.FragmentDay15BindingImpl;
import com.tornebex.weather.live.databinding.FragmentDay15ChildBindingImpl;
import com.tornebex.weather.live.databinding.FragmentLifeBindingImpl;
import com.tornebex.weather.live.databinding.FragmentLifeChildBindingImpl;
import com.tornebex.weather.live.databinding.FragmentLuckyDrawBindingImpl;
import com.tornebex.weather.live.databinding.FragmentLuckyDrawHistoryBindingImpl;
import com.tornebex.weather.live.databinding.FragmentLuckyDrawRuleBindingImpl;
import com.tornebex.weather.live.databinding.FragmentMainBindingImpl;
import com.tornebex.weather.live.databinding.FragmentMinuteWeatherBindingImpl;
import com.tornebex.weather.live.databinding.FragmentMyBindingImpl;
import com.tornebex.weather.live.databinding.FragmentNewsBindingImpl;
import com.tornebex.weather.live.databinding.FragmentPushBindingImpl;
import com.tornebex.weather.live.databinding.FragmentSettingBindingImpl;
import com.tornebex.weather.live.databinding.FragmentTtnewsChildBindingImpl;
import com.tornebex.weather.live.databinding.FragmentUnitBindingImpl;
import com.tornebex.weather.live.databinding.FragmentWarningBindingImpl;
import com.tornebex.weather.live.databinding.FragmentWarningRainBindingImpl;
import com.tornebex.weather.live.databinding.FragmentWarningWindBindingImpl;
import com.tornebex.weather.live.databinding.FragmentWeatherBindingImpl;
import com.tornebex.weather.live.databinding.FragmentWeatherChildBindingImpl;
import com.tornebex.weather.live.databinding.ItemAqi5dayBindingImpl;
import com.tornebex.weather.live.databinding.ItemAqiDaysWeatherBindingImpl;
import com.tornebex.weather.live.databinding.ItemCalendarCatsBindingImpl;
import com.tornebex.weather.live.databinding.ItemCityManagerBindingImpl;
import com.tornebex.weather.live.databinding.ItemCityManagerFooterBindingImpl;
import com.tornebex.weather.live.databinding.ItemCityManagerHeaderBindingImpl;
import com.tornebex.weather.live.databinding.ItemCitySearchBindingImpl;
import com.tornebex.weather.live.databinding.ItemDailyWeatherBindingImpl;
import com.tornebex.weather.live.databinding.ItemHourlyWeatherBindingImpl;
import com.tornebex.weather.live.databinding.ItemLifeWeatherBindingImpl;
import com.tornebex.weather.live.databinding.ItemLuckyDrawBindingImpl;
import com.tornebex.weather.live.databinding.ItemLuckyDrawHistoryBindingImpl;
import com.tornebex.weather.live.databinding.ItemMyToolsBindingImpl;
import com.tornebex.weather.live.databinding.ItemTtnewsAdBindingImpl;
import com.tornebex.weather.live.databinding.ItemTtnewsPic1BindingImpl;
import com.tornebex.weather.live.databinding.ItemTtnewsPic3BindingImpl;
import com.tornebex.weather.live.databinding.ItemTtnewsPushBindingImpl;
import com.tornebex.weather.live.databinding.ItemWeatherDescribeBindingImpl;
import com.tornebex.weather.live.databinding.LayoutAqiGroupBindingImpl;
import com.tornebex.weather.live.databinding.LayoutDailyRainBindingImpl;
import com.tornebex.weather.live.databinding.LayoutDailyWeatherBindingImpl;
import com.tornebex.weather.live.databinding.LayoutHourlyWeatherBindingImpl;
import com.tornebex.weather.live.databinding.LayoutLifeWeatherBindingImpl;
import com.tornebex.weather.live.databinding.LayoutLuckyDrawRuleViewBindingImpl;
import com.tornebex.weather.live.databinding.LayoutPressureWeatherBindingImpl;
import com.tornebex.weather.live.databinding.LayoutPrizeGrantRuleViewBindingImpl;
import com.tornebex.weather.live.databinding.LayoutShareBindingImpl;
import com.tornebex.weather.live.databinding.LayoutSplashAdBindingImpl;
import com.tornebex.weather.live.databinding.LayoutSplashGuideBindingImpl;
import com.tornebex.weather.live.databinding.ViewAqiWeatherBindingImpl;
import com.tornebex.weather.live.databinding.ViewLifeCalendarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields; every method reads only static tables or builds new objects. Instances
 * are therefore interchangeable and cost nothing to create, which is how collectDependencies
 * treats the mappers it returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not a layout of this class", so no layout may ever be given 0 as its
   * number.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * The numbers run without gaps in the same order as the imports and as the puts in the static
   * block. Only uniqueness matters for correctness, because each number selects exactly one switch
   * case.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ACTIVITYWEB = 3;

  /**
   * Numbers 4 to 11 belong to the dialog_ layouts. Renumbering is harmless as long as each
   * constant stays unique and nonzero, since only this class refers to these private values.
   */
  private static final int LAYOUT_DIALOGAQI = 4;

  private static final int LAYOUT_DIALOGCONFIRM = 5;

  private static final int LAYOUT_DIALOGDATEPICKER = 6;

  private static final int LAYOUT_DIALOGEXITNATIVE = 7;

  private static final int LAYOUT_DIALOGLUCKYDRAWCONFIRM = 8;

  private static final int LAYOUT_DIALOGLUCKYDRAWGUIDE = 9;

  private static final int LAYOUT_DIALOGSPLASHAD = 10;

  private static final int LAYOUT_DIALOGUPDATE = 11;

  private static final int LAYOUT_FRAGMENTABOUT = 12;

  /**
   * fragment_aqi (13) and fragment_aqi_child (14) are separate layouts with separate numbers and
   * tags. The same holds for each other parent and _child pair below, such as 15/16, 20/21, 22/23
   * and 38/39.
   */
  private static final int LAYOUT_FRAGMENTAQI = 13;

  private static final int LAYOUT_FRAGMENTAQICHILD = 14;

  private static final int LAYOUT_FRAGMENTCALENDAR = 15;

  private static final int LAYOUT_FRAGMENTCALENDARCHILD = 16;

  private static final int LAYOUT_FRAGMENTCITYMANAGER = 17;

  private static final int LAYOUT_FRAGMENTCITYSEARCH = 18;

  private static final int LAYOUT_FRAGMENTDAILYWEATHER = 19;

  private static final int LAYOUT_FRAGMENTDAY15 = 20;

  private static final int LAYOUT_FRAGMENTDAY15CHILD = 21;

  private static final int LAYOUT_FRAGMENTLIFE = 22;

  private static final int LAYOUT_FRAGMENTLIFECHILD = 23;

  private static final int LAYOUT_FRAGMENTLUCKYDRAW = 24;

  private static final int LAYOUT_FRAGMENTLUCKYDRAWHISTORY = 25;

  private static final int LAYOUT_FRAGMENTLUCKYDRAWRULE = 26;

  private static final int LAYOUT_FRAGMENTMAIN = 27;

  private static final int LAYOUT_FRAGMENTMINUTEWEATHER = 28;

  private static final int LAYOUT_FRAGMENTMY = 29;

  private static final int LAYOUT_FRAGMENTNEWS = 30;

  private static final int LAYOUT_FRAGMENTPUSH = 31;

  private static final int LAYOUT_FRAGMENTSETTING = 32;

  private static final int LAYOUT_FRAGMENTTTNEWSCHILD = 33;

  private static final int LAYOUT_FRAGMENTUNIT = 34;

  private static final int LAYOUT_FRAGMENTWARNING = 35;

  private static final int LAYOUT_FRAGMENTWARNINGRAIN = 36;

  private static final int LAYOUT_FRAGMENTWARNINGWIND = 37;

  private static final int LAYOUT_FRAGMENTWEATHER = 38;

  private static final int LAYOUT_FRAGMENTWEATHERCHILD = 39;

  /**
   * Numbers 40 to 57 cover the item_ layouts. 58 to 68 cover the layout_ ones, and 69 and 70 the
   * view_ ones.
   */
  private static final int LAYOUT_ITEMAQI5DAY = 40;

  private static final int LAYOUT_ITEMAQIDAYSWEATHER = 41;

  private static final int LAYOUT_ITEMCALENDARCATS = 42;

  private static final int LAYOUT_ITEMCITYMANAGER = 43;

  private static final int LAYOUT_ITEMCITYMANAGERFOOTER = 44;

  private static final int LAYOUT_ITEMCITYMANAGERHEADER = 45;

  private static final int LAYOUT_ITEMCITYSEARCH = 46;

  private static final int LAYOUT_ITEMDAILYWEATHER = 47;

  private static final int LAYOUT_ITEMHOURLYWEATHER = 48;

  private static final int LAYOUT_ITEMLIFEWEATHER = 49;

  private static final int LAYOUT_ITEMLUCKYDRAW = 50;

  private static final int LAYOUT_ITEMLUCKYDRAWHISTORY = 51;

  private static final int LAYOUT_ITEMMYTOOLS = 52;

  private static final int LAYOUT_ITEMTTNEWSAD = 53;

  private static final int LAYOUT_ITEMTTNEWSPIC1 = 54;

  private static final int LAYOUT_ITEMTTNEWSPIC3 = 55;

  private static final int LAYOUT_ITEMTTNEWSPUSH = 56;

  private static final int LAYOUT_ITEMWEATHERDESCRIBE = 57;

  private static final int LAYOUT_LAYOUTAQIGROUP = 58;

  private static final int LAYOUT_LAYOUTDAILYRAIN = 59;

  private static final int LAYOUT_LAYOUTDAILYWEATHER = 60;

  private static final int LAYOUT_LAYOUTHOURLYWEATHER = 61;

  private static final int LAYOUT_LAYOUTLIFEWEATHER = 62;

  private static final int LAYOUT_LAYOUTLUCKYDRAWRULEVIEW = 63;

  private static final int LAYOUT_LAYOUTPRESSUREWEATHER = 64;

  private static final int LAYOUT_LAYOUTPRIZEGRANTRULEVIEW = 65;

  private static final int LAYOUT_LAYOUTSHARE = 66;

  private static final int LAYOUT_LAYOUTSPLASHAD = 67;

  private static final int LAYOUT_LAYOUTSPLASHGUIDE = 68;

  private static final int LAYOUT_VIEWAQIWEATHER = 69;

  /**
   * The highest number, 70, equals the count of constants. It also equals the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWLIFECALENDAR = 70;

  /**
   * Translates an R.layout resource id into the small constants above, so getDataBinder can switch
   * on dense case labels. SparseIntArray keeps its keys sorted and finds one by binary search, so
   * among 70 keys a lookup needs at most 7 comparisons. Capacity 70 matches the number of puts, so
   * the backing arrays are never regrown while the block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Each put pairs one layout with its constant, and the same layout must also have a switch
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup. If the put is missing,
    // getDataBinder returns null for that layout. If the case is missing, the switch matches
    // nothing and null is returned. If the tag entry is missing, getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    // The dialog_ layouts sit in the same table as activities and fragments. This class treats
    // every layout alike and draws no distinction by prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_aqi, LAYOUT_DIALOGAQI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_picker, LAYOUT_DIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_native, LAYOUT_DIALOGEXITNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_draw_confirm, LAYOUT_DIALOGLUCKYDRAWCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_draw_guide, LAYOUT_DIALOGLUCKYDRAWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_splash_ad, LAYOUT_DIALOGSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aqi, LAYOUT_FRAGMENTAQI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aqi_child, LAYOUT_FRAGMENTAQICHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_child, LAYOUT_FRAGMENTCALENDARCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_manager, LAYOUT_FRAGMENTCITYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_search, LAYOUT_FRAGMENTCITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_weather, LAYOUT_FRAGMENTDAILYWEATHER);
    // Digits in a resource name are kept as they are. fragment_day_15 and fragment_day_15_child
    // are distinct keys with the constants 20 and 21.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_15, LAYOUT_FRAGMENTDAY15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_15_child, LAYOUT_FRAGMENTDAY15CHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_life, LAYOUT_FRAGMENTLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_life_child, LAYOUT_FRAGMENTLIFECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky_draw, LAYOUT_FRAGMENTLUCKYDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky_draw_history, LAYOUT_FRAGMENTLUCKYDRAWHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky_draw_rule, LAYOUT_FRAGMENTLUCKYDRAWRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_minute_weather, LAYOUT_FRAGMENTMINUTEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push, LAYOUT_FRAGMENTPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ttnews_child, LAYOUT_FRAGMENTTTNEWSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unit, LAYOUT_FRAGMENTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warning, LAYOUT_FRAGMENTWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warning_rain, LAYOUT_FRAGMENTWARNINGRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warning_wind, LAYOUT_FRAGMENTWARNINGWIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_child, LAYOUT_FRAGMENTWEATHERCHILD);
    // item_aqi_5day and item_aqi_days_weather are different layouts. Their resource ids differ, so
    // each gets its own entry and cannot overwrite the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aqi_5day, LAYOUT_ITEMAQI5DAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aqi_days_weather, LAYOUT_ITEMAQIDAYSWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_cats, LAYOUT_ITEMCALENDARCATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_manager, LAYOUT_ITEMCITYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_manager_footer, LAYOUT_ITEMCITYMANAGERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_manager_header, LAYOUT_ITEMCITYMANAGERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_search, LAYOUT_ITEMCITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_weather, LAYOUT_ITEMDAILYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hourly_weather, LAYOUT_ITEMHOURLYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_life_weather, LAYOUT_ITEMLIFEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lucky_draw, LAYOUT_ITEMLUCKYDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lucky_draw_history, LAYOUT_ITEMLUCKYDRAWHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_tools, LAYOUT_ITEMMYTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ttnews_ad, LAYOUT_ITEMTTNEWSAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ttnews_pic1, LAYOUT_ITEMTTNEWSPIC1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ttnews_pic3, LAYOUT_ITEMTTNEWSPIC3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ttnews_push, LAYOUT_ITEMTTNEWSPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_describe, LAYOUT_ITEMWEATHERDESCRIBE);
    // From here the names start with layout_. The prefix is only part of the resource name;
    // LAYOUT_LAYOUTAQIGROUP simply joins the constant prefix with that name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_aqi_group, LAYOUT_LAYOUTAQIGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_rain, LAYOUT_LAYOUTDAILYRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_weather, LAYOUT_LAYOUTDAILYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hourly_weather, LAYOUT_LAYOUTHOURLYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_life_weather, LAYOUT_LAYOUTLIFEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lucky_draw_rule_view, LAYOUT_LAYOUTLUCKYDRAWRULEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pressure_weather, LAYOUT_LAYOUTPRESSUREWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_prize_grant_rule_view, LAYOUT_LAYOUTPRIZEGRANTRULEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share, LAYOUT_LAYOUTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_splash_ad, LAYOUT_LAYOUTSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_splash_guide, LAYOUT_LAYOUTSPLASHGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_aqi_weather, LAYOUT_VIEWAQIWEATHER);
    // This is the last of 70 puts. With distinct resource ids the array ends up holding 70 keys. A
    // repeated key would replace its earlier value, leaving one layout unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_life_calendar, LAYOUT_VIEWLIFECALENDAR);
  }

  /**
   * Builds the binding for a layout with a single root view. The flow is: the table lookup, then a
   * check that a tag is present, then a switch on the internal number in which each case compares
   * the tag with one expected string. For example, R.layout.fragment_main gives 27, the case for
   * LAYOUT_FRAGMENTMAIN requires the tag "layout/fragment_main_0", and a new
   * FragmentMainBindingImpl is returned for the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0. That skips the whole block and reaches the
    // final return null, so layouts of other modules pass through untouched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this class knows. Views from any other layout may carry
      // any tag or none without causing an error here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a plain RuntimeException, before any
      // case runs. The IllegalArgumentException in each case is reserved for a tag that is present
      // but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value the table can yield, 1 through 70, has a case, and
      // each case either returns a binding or throws. The switch therefore never falls through to
      // the return null for a number the table produced.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal is the receiver of equals, so a tag that is not a String fails the match
          // instead of throwing ClassCastException. A String naming another layout or with another
          // suffix also fails. The comparison is exact and case-sensitive, so
          // "layout/activity_main_0" must match character for character.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag. A view inflated
          // from one layout but passed with another layout's id therefore shows both names in the
          // exception.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_splash, dialog_splash_ad, layout_splash_ad and layout_splash_guide each have
        // their own case. A view tagged for one of them is rejected by the others' comparisons.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAQI: {
          if ("layout/dialog_aqi_0".equals(tag)) {
            return new DialogAqiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_aqi is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATEPICKER: {
          if ("layout/dialog_date_picker_0".equals(tag)) {
            return new DialogDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITNATIVE: {
          if ("layout/dialog_exit_native_0".equals(tag)) {
            return new DialogExitNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_native is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLUCKYDRAWCONFIRM: {
          if ("layout/dialog_lucky_draw_confirm_0".equals(tag)) {
            return new DialogLuckyDrawConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lucky_draw_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLUCKYDRAWGUIDE: {
          if ("layout/dialog_lucky_draw_guide_0".equals(tag)) {
            return new DialogLuckyDrawGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lucky_draw_guide is invalid. Received: " + tag);
        }
        // dialog_splash_ad expects "layout/dialog_splash_ad_0" and layout_splash_ad expects
        // "layout/layout_splash_ad_0". The two prefixes keep the strings distinct even though the
        // rest of the names agree.
        case  LAYOUT_DIALOGSPLASHAD: {
          if ("layout/dialog_splash_ad_0".equals(tag)) {
            return new DialogSplashAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_splash_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAQI: {
          if ("layout/fragment_aqi_0".equals(tag)) {
            return new FragmentAqiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aqi is invalid. Received: " + tag);
        }
        // The parent case at 384 accepts only "layout/fragment_aqi_0" and this case only
        // "layout/fragment_aqi_child_0". Passing the child's view with the parent's id therefore
        // throws rather than building the wrong binding.
        case  LAYOUT_FRAGMENTAQICHILD: {
          if ("layout/fragment_aqi_child_0".equals(tag)) {
            return new FragmentAqiChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aqi_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDARCHILD: {
          if ("layout/fragment_calendar_child_0".equals(tag)) {
            return new FragmentCalendarChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITYMANAGER: {
          if ("layout/fragment_city_manager_0".equals(tag)) {
            return new FragmentCityManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITYSEARCH: {
          if ("layout/fragment_city_search_0".equals(tag)) {
            return new FragmentCitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_search is invalid. Received: " + tag);
        }
        // fragment_daily_weather, item_daily_weather and layout_daily_weather share everything but
        // the prefix. Each prefix is part of the tag compared here, so the three cases never
        // accept each other's views.
        case  LAYOUT_FRAGMENTDAILYWEATHER: {
          if ("layout/fragment_daily_weather_0".equals(tag)) {
            return new FragmentDailyWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAY15: {
          // fragment_day_15 expects "layout/fragment_day_15_0" and its child expects
          // "layout/fragment_day_15_child_0". Neither string satisfies the other case, because
          // equals compares the whole string, not a prefix.
          if ("layout/fragment_day_15_0".equals(tag)) {
            return new FragmentDay15BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_15 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAY15CHILD: {
          if ("layout/fragment_day_15_child_0".equals(tag)) {
            return new FragmentDay15ChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_15_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFE: {
          if ("layout/fragment_life_0".equals(tag)) {
            return new FragmentLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_life is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFECHILD: {
          if ("layout/fragment_life_child_0".equals(tag)) {
            return new FragmentLifeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_life_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUCKYDRAW: {
          if ("layout/fragment_lucky_draw_0".equals(tag)) {
            return new FragmentLuckyDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lucky_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUCKYDRAWHISTORY: {
          if ("layout/fragment_lucky_draw_history_0".equals(tag)) {
            return new FragmentLuckyDrawHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lucky_draw_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUCKYDRAWRULE: {
          if ("layout/fragment_lucky_draw_rule_0".equals(tag)) {
            return new FragmentLuckyDrawRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lucky_draw_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINUTEWEATHER: {
          if ("layout/fragment_minute_weather_0".equals(tag)) {
            return new FragmentMinuteWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_minute_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUSH: {
          if ("layout/fragment_push_0".equals(tag)) {
            return new FragmentPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        // LAYOUT_FRAGMENTTTNEWSCHILD joins FRAGMENT and TTNEWS, which produces the three T's. The
        // tag still uses the resource name, "layout/fragment_ttnews_child_0".
        case  LAYOUT_FRAGMENTTTNEWSCHILD: {
          if ("layout/fragment_ttnews_child_0".equals(tag)) {
            return new FragmentTtnewsChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ttnews_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNIT: {
          if ("layout/fragment_unit_0".equals(tag)) {
            return new FragmentUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unit is invalid. Received: " + tag);
        }
        // fragment_warning, fragment_warning_rain and fragment_warning_wind are three separate
        // layouts. The shorter tag "layout/fragment_warning_0" is not a match for either longer
        // one, since the comparison is by full equality.
        case  LAYOUT_FRAGMENTWARNING: {
          if ("layout/fragment_warning_0".equals(tag)) {
            return new FragmentWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARNINGRAIN: {
          if ("layout/fragment_warning_rain_0".equals(tag)) {
            return new FragmentWarningRainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warning_rain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARNINGWIND: {
          if ("layout/fragment_warning_wind_0".equals(tag)) {
            return new FragmentWarningWindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warning_wind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERCHILD: {
          if ("layout/fragment_weather_child_0".equals(tag)) {
            return new FragmentWeatherChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAQI5DAY: {
          // The tag keeps the resource spelling "item_aqi_5day", with the digit joined to "day". A
          // tag written with an underscore between them would fail this comparison.
          if ("layout/item_aqi_5day_0".equals(tag)) {
            return new ItemAqi5dayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aqi_5day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAQIDAYSWEATHER: {
          if ("layout/item_aqi_days_weather_0".equals(tag)) {
            return new ItemAqiDaysWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aqi_days_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARCATS: {
          if ("layout/item_calendar_cats_0".equals(tag)) {
            return new ItemCalendarCatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_cats is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYMANAGER: {
          if ("layout/item_city_manager_0".equals(tag)) {
            return new ItemCityManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_manager is invalid. Received: " + tag);
        }
        // The city manager item (43), footer (44) and header (45) each get a distinct binding
        // class. A header view passed with the item's id throws here instead of being bound as an
        // item.
        case  LAYOUT_ITEMCITYMANAGERFOOTER: {
          if ("layout/item_city_manager_footer_0".equals(tag)) {
            return new ItemCityManagerFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_manager_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYMANAGERHEADER: {
          if ("layout/item_city_manager_header_0".equals(tag)) {
            return new ItemCityManagerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_manager_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYSEARCH: {
          if ("layout/item_city_search_0".equals(tag)) {
            return new ItemCitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYWEATHER: {
          if ("layout/item_daily_weather_0".equals(tag)) {
            return new ItemDailyWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOURLYWEATHER: {
          if ("layout/item_hourly_weather_0".equals(tag)) {
            return new ItemHourlyWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hourly_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIFEWEATHER: {
          if ("layout/item_life_weather_0".equals(tag)) {
            return new ItemLifeWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLUCKYDRAW: {
          if ("layout/item_lucky_draw_0".equals(tag)) {
            return new ItemLuckyDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lucky_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLUCKYDRAWHISTORY: {
          if ("layout/item_lucky_draw_history_0".equals(tag)) {
            return new ItemLuckyDrawHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lucky_draw_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYTOOLS: {
          if ("layout/item_my_tools_0".equals(tag)) {
            return new ItemMyToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTTNEWSAD: {
          if ("layout/item_ttnews_ad_0".equals(tag)) {
            return new ItemTtnewsAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ttnews_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTTNEWSPIC1: {
          if ("layout/item_ttnews_pic1_0".equals(tag)) {
            return new ItemTtnewsPic1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ttnews_pic1 is invalid. Received: " + tag);
        }
        // item_ttnews_pic1 and item_ttnews_pic3 differ by a single digit. Each case accepts only
        // its own tag, so a mix-up between them surfaces as an IllegalArgumentException rather
        // than a wrong binding.
        case  LAYOUT_ITEMTTNEWSPIC3: {
          if ("layout/item_ttnews_pic3_0".equals(tag)) {
            return new ItemTtnewsPic3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ttnews_pic3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTTNEWSPUSH: {
          if ("layout/item_ttnews_push_0".equals(tag)) {
            return new ItemTtnewsPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ttnews_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERDESCRIBE: {
          if ("layout/item_weather_describe_0".equals(tag)) {
            return new ItemWeatherDescribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_describe is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAQIGROUP: {
          if ("layout/layout_aqi_group_0".equals(tag)) {
            return new LayoutAqiGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_aqi_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAILYRAIN: {
          if ("layout/layout_daily_rain_0".equals(tag)) {
            return new LayoutDailyRainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_daily_rain is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAILYWEATHER: {
          if ("layout/layout_daily_weather_0".equals(tag)) {
            return new LayoutDailyWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_daily_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOURLYWEATHER: {
          if ("layout/layout_hourly_weather_0".equals(tag)) {
            return new LayoutHourlyWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hourly_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIFEWEATHER: {
          if ("layout/layout_life_weather_0".equals(tag)) {
            return new LayoutLifeWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_life_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLUCKYDRAWRULEVIEW: {
          if ("layout/layout_lucky_draw_rule_view_0".equals(tag)) {
            // The class name LayoutLuckyDrawRuleViewBindingImpl repeats the resource name with its
            // layout_ prefix turned into Layout. This differs from the fragment and item layouts
            // only in spelling.
            return new LayoutLuckyDrawRuleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lucky_draw_rule_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRESSUREWEATHER: {
          if ("layout/layout_pressure_weather_0".equals(tag)) {
            return new LayoutPressureWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pressure_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRIZEGRANTRULEVIEW: {
          if ("layout/layout_prize_grant_rule_view_0".equals(tag)) {
            return new LayoutPrizeGrantRuleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_prize_grant_rule_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHARE: {
          if ("layout/layout_share_0".equals(tag)) {
            return new LayoutShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPLASHAD: {
          if ("layout/layout_splash_ad_0".equals(tag)) {
            return new LayoutSplashAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_splash_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPLASHGUIDE: {
          if ("layout/layout_splash_guide_0".equals(tag)) {
            return new LayoutSplashGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_splash_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAQIWEATHER: {
          if ("layout/view_aqi_weather_0".equals(tag)) {
            return new ViewAqiWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_aqi_weather is invalid. Received: " + tag);
        }
        // This is the last case, number 70. A layout added to the tables needs a case here as
        // well. Without one, its id passes the lookup and the null-tag check, matches nothing, and
        // the method returns null without ever comparing the tag.
        case  LAYOUT_VIEWLIFECALENDAR: {
          if ("layout/view_life_calendar_0".equals(tag)) {
            return new ViewLifeCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_life_calendar is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id is missing from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller this
    // mapper has no binding for the layout, as opposed to the exceptions above, which mean the
    // layout is known but its view is wrong.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. A null or empty array returns null
   * before any lookup, so views[0] is never read from an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as in the single-view method decides whether the layout belongs to this
    // class. An unknown id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout a missing tag throws, exactly as
      // in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case follows the tag check, so every input that gets this far ends in null, known layout
    // or not. None of the 70 layouts is served from a view array.
    return null;
  }

  /**
   * The reverse of the tag checks in getDataBinder: it turns a root tag into its R.layout id. For
   * example, "layout/dialog_update_0" becomes R.layout.dialog_update. A null tag and an unknown
   * tag both give 0, which is never a valid resource id, so callers can treat 0 as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns the same 0 that a failed lookup would give, without consulting the map for a null
    // key.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, and an unknown tag makes get return null. The conditional
    // below tests for that null before unboxing, because unboxing null would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id. Only id 0 is registered, mapped to "_all". Any
   * other id returns null, since SparseArray.get yields null for a missing key, and the value is
   * handed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules whose layouts this one does not cover. Layout ids that make
   * this class return null or 0 can be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two mappers are added, matching the initial capacity: only com.tornebex.gromore among the
    // other modules has binding layouts. A new list and new mapper instances are built on every
    // call, so a caller that needs stable instances has to keep the result.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The baseAdapters mapper belongs to the androidx data binding library itself, not to the
    // application's modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The com.tornebex.gromore module has its own mapper, and that module's layouts are resolved
    // there. Its ids never appear in the tables of this class.
    result.add(new com.tornebex.gromore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for binding-variable ids, read by convertBrIdToString. The public static field is
   * shared across every use of the class.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so every other id has no name in this table.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor means the class cannot be instantiated from outside; only its static
     * table is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys are the same strings that getDataBinder
   * compares tags against, so the two must be edited together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 70 rounds up to a 128-slot table with a resize threshold of 96 under the default
     * 0.75 load factor. The 70 entries below therefore fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key is "layout/" plus the resource name plus "_0", the same form getDataBinder
      // expects. If a key changed without the matching case, getLayoutId would find the layout but
      // getDataBinder would reject the view's tag.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_aqi_0", R.layout.dialog_aqi);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_date_picker_0", R.layout.dialog_date_picker);
      sKeys.put("layout/dialog_exit_native_0", R.layout.dialog_exit_native);
      sKeys.put("layout/dialog_lucky_draw_confirm_0", R.layout.dialog_lucky_draw_confirm);
      sKeys.put("layout/dialog_lucky_draw_guide_0", R.layout.dialog_lucky_draw_guide);
      sKeys.put("layout/dialog_splash_ad_0", R.layout.dialog_splash_ad);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_aqi_0", R.layout.fragment_aqi);
      sKeys.put("layout/fragment_aqi_child_0", R.layout.fragment_aqi_child);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_calendar_child_0", R.layout.fragment_calendar_child);
      sKeys.put("layout/fragment_city_manager_0", R.layout.fragment_city_manager);
      sKeys.put("layout/fragment_city_search_0", R.layout.fragment_city_search);
      sKeys.put("layout/fragment_daily_weather_0", R.layout.fragment_daily_weather);
      sKeys.put("layout/fragment_day_15_0", R.layout.fragment_day_15);
      sKeys.put("layout/fragment_day_15_child_0", R.layout.fragment_day_15_child);
      sKeys.put("layout/fragment_life_0", R.layout.fragment_life);
      sKeys.put("layout/fragment_life_child_0", R.layout.fragment_life_child);
      sKeys.put("layout/fragment_lucky_draw_0", R.layout.fragment_lucky_draw);
      sKeys.put("layout/fragment_lucky_draw_history_0", R.layout.fragment_lucky_draw_history);
      sKeys.put("layout/fragment_lucky_draw_rule_0", R.layout.fragment_lucky_draw_rule);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_minute_weather_0", R.layout.fragment_minute_weather);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_push_0", R.layout.fragment_push);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_ttnews_child_0", R.layout.fragment_ttnews_child);
      sKeys.put("layout/fragment_unit_0", R.layout.fragment_unit);
      sKeys.put("layout/fragment_warning_0", R.layout.fragment_warning);
      sKeys.put("layout/fragment_warning_rain_0", R.layout.fragment_warning_rain);
      sKeys.put("layout/fragment_warning_wind_0", R.layout.fragment_warning_wind);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_child_0", R.layout.fragment_weather_child);
      // Keys are exact strings. "layout/item_aqi_5day_0" and "layout/item_aqi_days_weather_0"
      // share a prefix but are unrelated entries, so lookups never mix them up.
      sKeys.put("layout/item_aqi_5day_0", R.layout.item_aqi_5day);
      sKeys.put("layout/item_aqi_days_weather_0", R.layout.item_aqi_days_weather);
      sKeys.put("layout/item_calendar_cats_0", R.layout.item_calendar_cats);
      sKeys.put("layout/item_city_manager_0", R.layout.item_city_manager);
      sKeys.put("layout/item_city_manager_footer_0", R.layout.item_city_manager_footer);
      sKeys.put("layout/item_city_manager_header_0", R.layout.item_city_manager_header);
      sKeys.put("layout/item_city_search_0", R.layout.item_city_search);
      sKeys.put("layout/item_daily_weather_0", R.layout.item_daily_weather);
      sKeys.put("layout/item_hourly_weather_0", R.layout.item_hourly_weather);
      sKeys.put("layout/item_life_weather_0", R.layout.item_life_weather);
      sKeys.put("layout/item_lucky_draw_0", R.layout.item_lucky_draw);
      sKeys.put("layout/item_lucky_draw_history_0", R.layout.item_lucky_draw_history);
      sKeys.put("layout/item_my_tools_0", R.layout.item_my_tools);
      sKeys.put("layout/item_ttnews_ad_0", R.layout.item_ttnews_ad);
      sKeys.put("layout/item_ttnews_pic1_0", R.layout.item_ttnews_pic1);
      sKeys.put("layout/item_ttnews_pic3_0", R.layout.item_ttnews_pic3);
      sKeys.put("layout/item_ttnews_push_0", R.layout.item_ttnews_push);
      sKeys.put("layout/item_weather_describe_0", R.layout.item_weather_describe);
      sKeys.put("layout/layout_aqi_group_0", R.layout.layout_aqi_group);
      sKeys.put("layout/layout_daily_rain_0", R.layout.layout_daily_rain);
      sKeys.put("layout/layout_daily_weather_0", R.layout.layout_daily_weather);
      sKeys.put("layout/layout_hourly_weather_0", R.layout.layout_hourly_weather);
      sKeys.put("layout/layout_life_weather_0", R.layout.layout_life_weather);
      sKeys.put("layout/layout_lucky_draw_rule_view_0", R.layout.layout_lucky_draw_rule_view);
      sKeys.put("layout/layout_pressure_weather_0", R.layout.layout_pressure_weather);
      sKeys.put("layout/layout_prize_grant_rule_view_0", R.layout.layout_prize_grant_rule_view);
      sKeys.put("layout/layout_share_0", R.layout.layout_share);
      sKeys.put("layout/layout_splash_ad_0", R.layout.layout_splash_ad);
      sKeys.put("layout/layout_splash_guide_0", R.layout.layout_splash_guide);
      sKeys.put("layout/view_aqi_weather_0", R.layout.view_aqi_weather);
      // This is the last of 70 entries. The key set names the same 70 layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP, one for one, so every id that getLayoutId returns can be
      // handled by getDataBinder.
      sKeys.put("layout/view_life_calendar_0", R.layout.view_life_calendar);
    }

    /**
     * Private constructor, as in InnerBrLookup; only the static map is ever used.
     */
    private InnerLayoutIdLookup() {}
  }
}
