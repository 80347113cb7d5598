/*
 * Builds and shows the app's modal dialogs: confirm prompts, lucky-draw prompts, air-quality
 * pages, a date picker, an exit prompt, a splash ad and an update prompt. Each function creates a
 * new BaseFlyDialogFragment and passes init a context (the owner's, or the activity for the update
 * dialog) and an anonymous FlyDialogBuilder. That builder gives a layout id and a style id, and
 * its setupView binds the content view with DataBinding, fills it from the arguments and wires the
 * clicks. Nothing is shared between dialogs. Per-dialog state lives only in locals captured by the
 * click lambdas. Only the splash-ad and update functions return the fragment they show.
 */
package com.tornebex.weather.live.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.tornebex.common.ext.dp2px
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.hasNavigationBar
import com.tornebex.common.ext.initImmersionBar
import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.AQIResponse
import com.tornebex.weather.live.data.bean.LuckyDrawShelveResponse
import com.tornebex.weather.live.data.bean.UpdateResponse
import com.tornebex.weather.live.databinding.DialogAqiBinding
import com.tornebex.weather.live.databinding.DialogConfirmBinding
import com.tornebex.weather.live.databinding.DialogDatePickerBinding
import com.tornebex.weather.live.databinding.DialogExitNativeBinding
import com.tornebex.weather.live.databinding.DialogLuckyDrawConfirmBinding
import com.tornebex.weather.live.databinding.DialogLuckyDrawGuideBinding
import com.tornebex.weather.live.databinding.DialogSplashAdBinding
import com.tornebex.weather.live.databinding.DialogUpdateBinding
import com.tornebex.weather.live.ui.adapter.CommonFragmentAdapter
import com.tornebex.weather.live.ui.fragments.AqiChildFragment
import com.tornebex.weather.live.ui.view.picker.date.DatePicker
import com.gyf.immersionbar.ImmersionBar
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.welsalix.calendarview.entity.Calendar
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import app.common.config.bar.store.BarParamsStore
import app.common.config.utils.BitmapUtils
import app.common.weather.data.config.manager.ConfigManager
import com.blankj.utilcode.util.AppUtils
import com.welsalix.fly.base.dialog.FlyDialogBuilder
import app.mvvm.core.ext.clickNoRepeat
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Each function builds a new BaseFlyDialogFragment from a layout, a style and a setup block,
 * then shows it.
 */
object DialogHelper {
  /** 公用提示弹框 */
  fun showConfirmDialog(
    owner: LifecycleOwner,
    title: String = "温馨提示",
    content: String,
    cancel: String = "",
    ensure: String = "",
    cancelCallback: () -> Unit = {},
    ensureCallback: (fragment: BaseFlyDialogFragment) -> Boolean = { true },
  ) {
    // show is called on the fragment that init returns, so the dialog is built and shown in one
    // expression and the caller gets nothing back.
    BaseFlyDialogFragment().init(
      owner.getContext(),
      object : FlyDialogBuilder {
        override fun layoutId(): Int = R.layout.dialog_confirm

        override fun styleId(): Int = R.style.CommonDialogStyle

        override fun setupView(dialog: BaseFlyDialogFragment, contentView: View) {
          // A non-cancelable DialogFragment ignores the back key and taps outside, so only the two
          // buttons can close this prompt.
          dialog.isCancelable = false

          // bind returns null when the view is not a data-binding layout; setup then stops before
          // any text or click listener is set.
          val binding: DialogConfirmBinding =
            DataBindingUtil.bind(contentView) ?: return

          binding.confirmTvTitle.text = title
          binding.confirmTvContent.text = content

          // An empty label keeps the text from the layout. The listener below is attached either
          // way, so the button is always clickable; for example, cancel = "" still dismisses and
          // runs cancelCallback.
          if (cancel.isNotEmpty()) {
            binding.confirmTvCancel.text = cancel
          }
          // The dialog is dismissed before cancelCallback runs, so the callback may open another
          // dialog without this one still on top.
          binding.confirmTvCancel.clickNoRepeat {
            dialog.dismissSafely()
            cancelCallback()
          }

          if (ensure.isNotEmpty()) {
            binding.confirmTvEnsure.text = ensure
          }
          binding.confirmTvEnsure.clickNoRepeat {
            // ensureCallback decides whether dialog.dismissSafely() runs. Returning false keeps the
            // dialog open, for example while a check fails. The default always returns true.
            if (ensureCallback(dialog)) {
              dialog.dismissSafely()
            }
          }
        }
      }
    ).show()
  }

  /** 抽奖二次确认弹框 */
  fun showLuckyDrawConfirmDialog(
    owner: LifecycleOwner,
    title: String = "",
    desc: String = "",
    cancel: String = "离开",
    ensure: String = "再考虑下",
    cancelCallback: () -> Unit = {},
    ensureCallback: () -> Unit = {},
  ) {
    BaseFlyDialogFragment().init(
      owner.getContext(),
      object : FlyDialogBuilder {
        // The lucky-draw confirm dialog is not cancelable, so it closes only through its two
        // buttons.
        override fun layoutId(): Int = R.layout.dialog_lucky_draw_confirm

        override fun styleId(): Int = R.style.FullscreenDialogStyle2

        override fun setupView(dialog: BaseFlyDialogFragment, contentView: View) {
          dialog.initImmersionBar()
          dialog.isCancelable = false

          val binding: DialogLuckyDrawConfirmBinding =
            DataBindingUtil.bind(contentView) ?: return
          // Both buttons call dialog.dismissSafely() before their callback, so a callback never runs
          // with this dialog still set up for another click.
          binding.luckyDrawConfirmIvBox.loadImage(R.drawable.dialog_lucky_draw_confirm_box)
          // Unlike the confirm dialog, these texts are set even when empty, so empty title or desc
          // leaves blank views rather than layout defaults.
          binding.luckyDrawConfirmTvTitle.text = title
          binding.luckyDrawConfirmTvDesc.text = desc
          binding.luckyDrawConfirmTvCancel.text = cancel
          binding.luckyDrawConfirmTvEnsure.text = ensure

          binding.luckyDrawConfirmTvCancel.clickNoRepeat {
            dialog.dismissSafely()
            cancelCallback()
          }
          binding.luckyDrawConfirmTvEnsure.clickNoRepeat {
            dialog.dismissSafely()
            ensureCallback()
          }
        }
      }
    ).show()
  }

  /** 抽奖引导弹框 */
  fun showLuckyDrawGuideDialog(
    owner: LifecycleOwner,
    response: LuckyDrawShelveResponse,
    onClick: (Int) -> Unit = {},
  ) {
    BaseFlyDialogFragment().init(
      owner.getContext(),
      object : FlyDialogBuilder {
        override fun layoutId(): Int = R.layout.dialog_lucky_draw_guide

        override fun styleId(): Int = R.style.FullscreenDialogStyle2

        override fun setupView(dialog: BaseFlyDialogFragment, contentView: View) {
          dialog.initImmersionBar()
          dialog.isCancelable = false

          val binding: DialogLuckyDrawGuideBinding =
            DataBindingUtil.bind(contentView) ?: return
          // A tap on the outer layout closes the dialog without calling onClick.
          binding.luckyDrawGuideCl.clickNoRepeat {
            dialog.dismissSafely()
          }
          // 防止点穿
          binding.luckyDrawGuideViewLd.clickNoRepeat {
          }
          // The Int from bindData is passed to onClick unchanged, after dialog.dismissSafely().
          binding.luckyDrawGuideViewLd.bindData(response) {
            // Dismissal comes first, matching the other dialogs, so onClick runs with this dialog
            // already going away.
            dialog.dismissSafely()
            onClick(it)
          }
        }
      }
    ).show()
  }

  /** 空气质量弹框 */
  fun showAqiDialog(
    owner: LifecycleOwner,
    position: Int,
    aqiList: List<AQIResponse>,
  ) {
    BaseFlyDialogFragment().init(
      owner.getContext(),
      object : FlyDialogBuilder {
        override fun layoutId(): Int = R.layout.dialog_aqi

        override fun styleId(): Int = R.style.CommonDialogStyle

        override fun setupView(dialog: BaseFlyDialogFragment, contentView: View) {
          // isCancelable is not changed here, so this dialog keeps the fragment's default cancel
          // behaviour.
          val binding: DialogAqiBinding = DataBindingUtil.bind(contentView) ?: return
          binding.aqiIvClose.clickNoRepeat {
            dialog.dismissSafely()
          }

          // The helper keeps the indicator in step with the pager; it hears about page changes
          // only through onPageSelected below.
          val fragmentHelper = FragmentContainerHelper()

          // One AqiChildFragment per AQIResponse, in list order, so page index, title index and
          // list index all match. The fragments belong to the dialog's childFragmentManager.
          binding.aqiVp.adapter = CommonFragmentAdapter(
            aqiList.map { AqiChildFragment.newInstance(it) },
            dialog.childFragmentManager
          )
          // The pager keeps up to five pages alive on each side of the current one, so a list of
          // up to eleven entries stays fully loaded.
          binding.aqiVp.offscreenPageLimit = 5
          binding.aqiVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
              position: Int,
              positionOffset: Float,
              positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
              // false asks the indicator to jump to the page without a smooth scroll.
              fragmentHelper.handlePageSelected(position, false)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
          })

          val commonNavigator = CommonNavigator(owner.getContext())
          commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count equals the list size; an empty list gives no tabs and no pages.
            override fun getCount(): Int = aqiList.size

            override fun getIndicator(context: Context): IPagerIndicator {
              val indicator = LinePagerIndicator(context)
              indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
              indicator.setColors(BitmapUtils.getColor(R.color.colorPrimary))
              return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
              val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
              // Normal and selected colors are the same, so only the line indicator shows which
              // tab is selected.
              colorTransitionPagerTitleView.setNormalColor(BitmapUtils.getColor(R.color.color_333333))
              colorTransitionPagerTitleView.setSelectedColor(BitmapUtils.getColor(R.color.color_333333))
              // Tabs are a sixth of dp2px(350) with integer division, so six fill that width; if
              // dp2px returns 1050, each tab is 175 px wide.
              colorTransitionPagerTitleView.width = dp2px(350) / 6
              colorTransitionPagerTitleView.textSize = 12f
              // getOrNull keeps an index past the list from throwing; such a tab shows no text.
              colorTransitionPagerTitleView.text = aqiList.getOrNull(index)?.name
              colorTransitionPagerTitleView.clickNoRepeat {
                // Tapping a tab jumps straight to its page; onPageSelected then moves the
                // indicator through the helper.
                binding.aqiVp.setCurrentItem(index, false)
              }
              return colorTransitionPagerTitleView
            }
          }
          binding.aqiIndicator.navigator = commonNavigator
          // The navigator is set before the helper attaches, so the helper works with an indicator
          // that already has its tabs.
          fragmentHelper.attachMagicIndicator(binding.aqiIndicator)

          // The start page is set after the listener and indicator are wired, so a move here
          // reaches the indicator. ViewPager clamps the index to the page range, so a position of
          // 9 with 4 entries opens page 3.
          binding.aqiVp.setCurrentItem(position, false)

          // 往左切换
          binding.aqiLeft.clickNoRepeat(0L) {
            // At the first page this asks for page -1, which ViewPager clamps to 0, so the tap
            // does nothing.
            binding.aqiVp.currentItem = binding.aqiVp.currentItem - 1
          }
          // 往右切换
          binding.aqiRight.clickNoRepeat(0L) {
            // Likewise past the last page the index is clamped, so a tap on the last page leaves
            // it in place.
            binding.aqiVp.currentItem = binding.aqiVp.currentItem + 1
          }
        }
      }
    ).show()
  }

  /** 日期选择器弹框 */
  fun showDatePickerDialog(
    owner: LifecycleOwner,
    curDayCalendar: Calendar,
    selectCalendar: Calendar,
    onEnsureAction: (year: Int, month: Int, day: Int) -> Unit,
  ) {
    // The selected date is read once when the function is called; later changes to selectCalendar
    // do not reach the open dialog.
    val mYear = selectCalendar.year
    val mMonth = selectCalendar.month
    val mDay = selectCalendar.day

    BaseFlyDialogFragment().init(
      owner.getContext(),
      object : FlyDialogBuilder {
        override fun layoutId(): Int = R.layout.dialog_date_picker

        override fun styleId(): Int = R.style.CommonDialogStyle

        override fun setupView(dialog: BaseFlyDialogFragment, contentView: View) {
          val binding: DialogDatePickerBinding = DataBindingUtil.bind(contentView) ?: return

          // The picker starts on the selected date, not on today.
          binding.datePickerDatePicker.setDate(mYear, mMonth, mDay)

          fun updateTitle(year: Int, month: Int, day: Int) {
            // The title mixes calendars: the year is the Gregorian year passed in, while the month
            // and day are the lunar ones from Solar.getLunar, followed by the Chinese weekday.
            val gregorianCalendar = Solar(year, month, day)
            val lunarDate: Lunar = gregorianCalendar.getLunar()
            val text =
              "${year}年${lunarDate.monthInChinese}月${lunarDate.dayInChinese}周${gregorianCalendar.weekInChinese}"
            binding.datePickerTvDate.text = text
          }

          // The title is filled before any selection so it matches the picker's start date.
          updateTitle(mYear, mMonth, mDay)

          // These locals are captured by the listener and both buttons; if the user picks nothing,
          // ensure returns the original selected date.
          var newYear = mYear
          var newMonth = mMonth
          var newDay = mDay

          binding.datePickerDatePicker.setOnDateSelectedListener(object : DatePicker.OnDateSelectedListener {
            override fun onDateSelected(year: Int, month: Int, day: Int) {
              newYear = year
              newMonth = month
              newDay = day

              updateTitle(newYear, newMonth, newDay)
            }
          })

          // 选中今日
          binding.datePickerTvCurDay.clickNoRepeat {
            // Today's date overwrites any pick, so this button returns curDayCalendar's date
            // whatever the picker shows.
            newYear = curDayCalendar.year
            newMonth = curDayCalendar.month
            newDay = curDayCalendar.day

            dialog.dismissSafely()

            onEnsureAction(newYear, newMonth, newDay)
          }
          // 选中日期
          binding.datePickerTvEnsure.clickNoRepeat {
            // Ensure returns the last date reported by onDateSelected, or the start date if none
            // was reported.
            dialog.dismissSafely()

            onEnsureAction(newYear, newMonth, newDay)
          }
        }
      }
    ).show()
  }

  /** 退出应用 */
  fun showExitNativeDialog(owner: LifecycleOwner) {
    BaseFlyDialogFragment().init(
      owner.getContext(),
      object : FlyDialogBuilder {
        override fun layoutId(): Int = R.layout.dialog_exit_native

        override fun styleId(): Int = R.style.FullscreenDialogStyle

        override fun setupView(dialog: BaseFlyDialogFragment, contentView: View) {
          // The exit dialog stays cancelable, so back or an outside tap closes it just like the
          // stay button.
          dialog.initImmersionBar()

          val binding: DialogExitNativeBinding =
            DataBindingUtil.bind(contentView) ?: return

          binding.exitNativeTvExit.clickNoRepeat {
            // Exit leaves the app without dismissing the dialog first.
            AppUtils.exitApp()
          }
          binding.exitNativeTvStayApp.clickNoRepeat {
            dialog.dismissSafely()
          }

          // The ad container is filled only when shouldShowAd returns true; otherwise it is left
          // untouched.
          if (shouldShowAd()) binding.exitNativeFlAd.showExitNativeAd(dialog)
        }
      }
    ).show()
  }

  /** 闪屏广告弹框 */
  fun showSplashAdDialog(
    owner: LifecycleOwner,
    onAdComplete: () -> Unit,
  ): BaseFlyDialogFragment {
    // The fragment is returned so the caller keeps a handle to it after it has been shown.
    return BaseFlyDialogFragment().init(
      owner.getContext(),
      object : FlyDialogBuilder {
        override fun layoutId(): Int = R.layout.dialog_splash_ad

        override fun styleId(): Int = R.style.splashAdDialogStyle

        override fun setupView(dialog: BaseFlyDialogFragment, contentView: View) {
          // 透明状态栏及导航栏，并记录当前的栏参数
          val immersionBar = ImmersionBar.with(dialog)
          // BarParamsStore keeps the bar parameters between calls; get may return null, and then
          // the status-bar font and navigation icons default to dark.
          val barConfig = BarParamsStore
          val lastParams = barConfig.get()
          val transparent = com.tornebex.common.R.color.transparent
          immersionBar.statusBarColor(transparent)
          immersionBar.statusBarDarkFont(lastParams?.statusBarDarkFont ?: true)
          // Navigation-bar color and icons are set only on devices that report a navigation bar.
          if (dialog.hasNavigationBar()) {
            immersionBar.navigationBarColor(transparent)
            immersionBar.navigationBarDarkIcon(lastParams?.navigationBarDarkIcon ?: true)
          }
          // The new parameters are saved before init applies them, so the next call's get returns
          // what this dialog used.
          barConfig.save(immersionBar.barParams)
          immersionBar.init()

          // Binding happens after the bars are set, so a failed bind still leaves the bars changed
          // but loads no ad.
          val binding: DialogSplashAdBinding =
            DataBindingUtil.bind(contentView) ?: return

          binding.splashAdFlAd.showCutBackSplashAd(dialog) {
            setOnAdRenderSuc {
              // The showing flag is set once the ad has rendered, not when the dialog opens.
              ConfigManager.isSplashAdShowing = true
            }
            // On load failure only onAdComplete runs. The close path below also destroys the ad
            // view and calls dialog.dismissSafely() first.
            setOnAdLoadFail {
              onAdComplete()
            }
            setOnAdClose {
              // The ad view is destroyed before dismissal, then onAdComplete runs last.
              binding.splashAdFlAd.destroy()
              dialog.dismissSafely()

              onAdComplete()
            }
          }
        }
      }
    ).apply { show() }
  }

  /** app更新弹框 */
  fun showUpdateDialog(
    response: UpdateResponse,
    activity: FragmentActivity,
    cancelAction: () -> Unit,
    action: (dialog: BaseFlyDialogFragment, view: View) -> Unit,
  ): BaseFlyDialogFragment {
    // This dialog takes the activity itself as its context rather than a LifecycleOwner.
    return BaseFlyDialogFragment().init(
      activity,
      object : FlyDialogBuilder {
        override fun layoutId(): Int = R.layout.dialog_update

        override fun styleId(): Int = R.style.CommonDialogStyle

        @SuppressLint("SetTextI18n")
        override fun setupView(dialog: BaseFlyDialogFragment, contentView: View) {
          // Because it cannot be cancelled, the buttons are the only way out; with cancel hidden,
          // only ensure is left.
          dialog.isCancelable = false

          val binding: DialogUpdateBinding = DataBindingUtil.bind(contentView) ?: return
          // Only isupload == 0 shows cancel; any other value, for example 1, hides it, so that
          // update cannot be declined.
          binding.tvCancel.visibility =
            if (response.isupload == 0) View.VISIBLE else View.GONE
          // The version gets a V prefix: version_str "2.1.0" shows as "V2.1.0".
          binding.tvVersion.text = "V${response.version_str}"
          binding.tvContent.text = response.remark

          binding.tvEnsure.clickNoRepeat {
            // Ensure does not call dialog.dismissSafely() itself. The action receives the dialog
            // and its view and decides what happens next. The event is logged after the action returns.
            action(dialog, contentView)
            // The event is logged on every ensure tap, even if the action keeps the dialog open.
            AgentEvent.logEvent10167()
          }

          binding.tvCancel.clickNoRepeat {
            // Cancel dismisses, then runs cancelAction, then logs its event, in that order.
            dialog.dismissSafely()
            cancelAction()
            AgentEvent.logEvent10168()
          }
        }
      }
    ).apply { show() }
  }
}
