/*
 * Shows one alert's icon, title, publish time and description. It also shows a minutely chart, but
 * only when current conditions were supplied. newInstance stores its arguments directly in fields,
 * and initView reads them to fill the layout.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import app.weather.store.WeatherFormatter
import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.AlertEntity
import com.tornebex.weather.live.data.bean.CurEntity
import com.tornebex.weather.live.databinding.FragmentWarningRainBinding
import com.tornebex.weather.live.ui.base.BaseFragment
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.blankj.utilcode.util.TimeUtils

class WarningRainFragment : BaseFragment() {

    companion object {
        fun newInstance(
            alertEntity: AlertEntity?,
            curEntity: CurEntity?,
            minutelyArr: DoubleArray?
        ): WarningRainFragment {
            return WarningRainFragment().apply {
                this.alertEntity = alertEntity
                this.curEntity = curEntity
                // The array is stored as a List because the chart's setData takes a List.
                this.minutelyArr = minutelyArr?.toList()
            }
        }
    }

    private val dataBinding: FragmentWarningRainBinding by dataBindingDelegate()

    private var alertEntity: AlertEntity? = null

    private var curEntity: CurEntity? = null

    private var minutelyArr: List<Double>? = null

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_warning_rain)

    override fun initView(rootView: View?) {
        alertEntity?.let {
            dataBinding.warningRainIvIcon.loadImage(WeatherFormatter.getAlertIcon(it.code))
            dataBinding.warningRainTvTitle.text = it.title
            // pubtimestamp is treated as seconds and multiplied by 1000 to get the milliseconds
            // that millis2String expects. The text is formatted as date and time and put into the
            // when_release string.
            dataBinding.warningRainTvTime.text =
                resources.getString(
                    R.string.when_release,
                    TimeUtils.millis2String(
                        it.pubtimestamp * 1000,
                        "yyyy-MM-dd  HH:mm"
                    )
                )
            dataBinding.warningRainTvContent.text = it.description
        }
        // The data row depends on curEntity alone. The minutely data is charted only inside this
        // row, so a page that has minutelyArr but no curEntity shows no chart.
        dataBinding.warningRainLlData.visibility = if (curEntity != null) View.VISIBLE else View.GONE
        if (dataBinding.warningRainLlData.visibility == View.VISIBLE) {
            minutelyArr?.let {
                dataBinding.warningRainRainChart.setData(it)
            }
        }
    }

    override fun doBusiness() {
    }
}
