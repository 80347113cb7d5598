/*
 * Shows one or more weather-alert pages in a ViewPager2, with a row of dots marking the current
 * page. The fragment reads its inputs from its arguments in initParameters. updateView then builds
 * child pages into the shared fragments list and hands that list to the adapter. The page-change
 * callback logs an event and redraws the dots from the same list on each selection. share()
 * captures the current page plus a footer view into one bitmap, caches it as a file and passes it
 * to InviteHelper.
 */
package com.tornebex.weather.live.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.weather.store.util.helper.BitmapHelper
import com.tornebex.common.ext.dpToPx
import com.tornebex.common.ext.setPageBack
import com.tornebex.common.ext.removeAllChildren
import com.tornebex.common.ext.saveBitmapToCache
import com.tornebex.common.ext.screenWidth
import com.tornebex.common.ui.adapter.CustomFragmentStateAdapter
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.AlertEntity
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.FragmentWarningBinding
import com.tornebex.weather.live.ui.base.BaseFragment
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.InviteHelper
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import java.io.File

class WarningFragment : BaseFragment() {

    companion object {
        const val EXTRA_ALERT_DATA = "EXTRA_ALERT_DATA"
        const val EXTRA_IS_FORM_NOTIFY = "EXTRA_IS_FORM_NOTIFY"
        const val EXTRA_WEATHER_DATA = "EXTRA_WEATHER_DATA"
    }


    private val dataBinding: FragmentWarningBinding by dataBindingDelegate()

    private var alertEntity: AlertEntity? = null

    private var isFromNotify = false

    private var weatherResponse: WeatherResponse? = null

    /**
     * This is lazy so the adapter is not built until the binding is in use. Being lazy also means
     * fragments, declared below, already exists when the adapter first reads it.
     */
    private val adapter by lazy { CustomFragmentStateAdapter(this, dataBinding.warningViewPager, fragments) }

    /**
     * The adapter and updateIndicator both use this list, so the number of pages and the number of
     * dots come from the same source.
     */
    private val fragments = mutableListOf<Fragment>()


    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_warning)

    override fun initParameters(bundle: Bundle?) {
        // Both values are cast as nullable, so a missing argument leaves the field null and does
        // not throw.
        alertEntity = getParcelable(EXTRA_ALERT_DATA) as AlertEntity?
        isFromNotify = getBoolean(EXTRA_IS_FORM_NOTIFY, false)
        weatherResponse = getParcelable(EXTRA_WEATHER_DATA) as WeatherResponse?
    }

    override fun initEvent() {
        dataBinding.warningTitleBar.apply {
            setPageBack()
        }
        // Each selection logs the event first and then restyles the dots for the new position.
        dataBinding.warningViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                AgentEvent.logEvent10243()
                updateIndicator(position)
            }
        })
    }

    override fun onFlyLazyInitView() {
        super.onFlyLazyInitView()
        updateView()
    }

    override fun onFlySupportVisible() {
        super.onFlySupportVisible()
        AgentEvent.logEvent10242()
    }

    override fun doBusiness() {

    }

    override fun onDestroy() {
        super.onDestroy()
        AgentEvent.logEvent10244()
    }

    /**
     * The current pager item is captured and a footer view is inflated and captured at screen
     * width × 125dp. Copies of both are stacked top to bottom, saved to cache at quality 50, and
     * the resulting file is shared. A blank path is shared as a null file. Any exception raised
     * along the way only shows a toast.
     */
    private fun share() {
        AgentEvent.logEvent10245()
        try {
            val bitmap =
                BitmapHelper.captureItem(
                    dataBinding.warningViewPager,
                    dataBinding.warningViewPager.currentItem
                )
            val captureView = View.inflate(context, R.layout.view_share_warining, null)
            val captureBitmap =
                BitmapHelper.captureView(captureView, screenWidth, dpToPx(125))
            val mergeBitmap = BitmapHelper.mergeBitmapsVertically(
                BitmapHelper.copyBitmap(bitmap),
                BitmapHelper.copyBitmap(captureBitmap)
            )
            val cacheFilePath =
                mergeBitmap.saveBitmapToCache(quality = 50)
            val file = if (cacheFilePath.isNullOrBlank()) null else File(cacheFilePath)
            InviteHelper.shareImage(
                this,
                file
            )
        } catch (e: java.lang.Exception) {
            showToast("分享失败")
        }
    }

    private fun updateView() {
        // When opened from a notification there is exactly one page: a rain page built from the
        // single passed alert, with no current conditions and no minutely data.
        if (isFromNotify) {
            fragments.add(
                WarningRainFragment.newInstance(
                    alertEntity = alertEntity,
                    curEntity = null,
                    minutelyArr = null
                )
            )
        } else {
            // The alert code prefix picks the page: 01 gets the wind page, 02/03/16 also show current conditions
            weatherResponse?.alerts?.forEach { warning ->
                when {
                    // For example, alerts with codes "0101", "0201" and "0501" give three pages in
                    // that order. They are a wind page, a rain page with current conditions and
                    // minutely data, and a rain page with minutely data only.
                    warning.code.startsWith("01") -> {
                        fragments.add(
                            WarningWindFragment.newInstance(
                                alertEntity = warning,
                                weatherResponse = weatherResponse
                            )
                        )
                    }
                    warning.code.startsWith("02") || warning.code.startsWith("03") || warning.code.startsWith("16") -> {
                        fragments.add(
                            WarningRainFragment.newInstance(
                                alertEntity = warning,
                                curEntity = weatherResponse?.cur,
                                minutelyArr = weatherResponse?.minutely?.toDoubleArray()
                            )
                        )
                    }
                    else -> {
                        // curEntity is null here, so WarningRainFragment hides its data row and
                        // the minutely data is never charted.
                        fragments.add(
                            WarningRainFragment.newInstance(
                                alertEntity = warning,
                                curEntity = null,
                                minutelyArr = weatherResponse?.minutely?.toDoubleArray()
                            )
                        )
                    }
                }
            }
        }
        // This runs even when no pages were added, for example when weatherResponse or its alerts
        // are null.
        adapter.updateDataSetChanged(fragments)
    }

    private fun updateIndicator(position: Int) {
        if (fragments.isNotEmpty()) {
            // The dots are rebuilt only when their count differs from the page count. With a
            // single page the row is GONE and has no children, so this check is true and the row
            // is cleared again on every call.
            if (fragments.size != dataBinding.warningLlIndicator.childCount) {
                dataBinding.warningLlIndicator.removeAllChildren()
                // A single page gets no indicator. The row is shown only for two or more pages.
                dataBinding.warningLlIndicator.visibility = if (fragments.size > 1) View.VISIBLE else View.GONE
                if (dataBinding.warningLlIndicator.visibility == View.VISIBLE) {
                    for (i in fragments.indices) {
                        val item = View(context)
                        val params = LinearLayoutCompat.LayoutParams(dpToPx(4), dpToPx(4))
                        params.rightMargin = dpToPx(4)
                        params.leftMargin = dpToPx(3)
                        dataBinding.warningLlIndicator.addView(item, params)
                    }
                }
            }

            // Every dot first gets the faded style, then the selected one is restyled. With 3
            // pages and position 1, dots 0 and 2 stay faded and dot 1 is dark.
            for (i in fragments.indices) {
                val item = dataBinding.warningLlIndicator.getChildAt(i)
                // getChildAt returns null when the row has no children, as in the single-page
                // case, so this step is skipped.
                item?.let {
                    it.setBackgroundResource(R.drawable.shape_indicator_50333333)
                    if (i == position) {
                        item.setBackgroundResource(R.drawable.shape_indicator_333333)
                    }
                }
            }
        }
    }

}
