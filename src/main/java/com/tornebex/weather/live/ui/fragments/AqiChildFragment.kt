/*
 * Page that shows one AQIResponse as a title, an arc gauge, a pollution label and a tip.
 * newInstance stores the response in the arguments under PARAM_AQI. initParameters reads it back
 * into aqiResponse. updateView runs on lazy init, so the views are filled when the page is first
 * set up.
 */
package com.tornebex.weather.live.ui.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.AQIResponse
import com.tornebex.weather.live.databinding.FragmentAqiChildBinding
import com.tornebex.weather.live.ui.base.BaseFragment
import com.welsalix.databinding.delegate.fragmentViewBinding
import com.welsalix.databinding.page.DataBindingConfig

/**
 * AQI 子项
 */
class AqiChildFragment : BaseFragment() {

    /**
     * AQI 详情对象
     */
    private var aqiResponse: AQIResponse? = null

    /**
     * Binding for fragment_aqi_child, used to reach the arc and text views.
     */
    private val dataBinding: FragmentAqiChildBinding by fragmentViewBinding()

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_aqi_child)

    /**
     * Reads the item by the same key newInstance wrote; the bundle parameter itself is not used.
     */
    override fun initParameters(bundle: Bundle?) {
        aqiResponse = getParcelable(PARAM_AQI)
    }

    override fun doBusiness() {
    }

    /**
     * Does nothing when no response was passed, leaving the layout's defaults.
     */
    private fun updateView() {
        aqiResponse?.let {
            dataBinding.aqiChildTvTitle.text = it.title
            // The maximum is set before the value, so the progress is drawn against this item's
            // own scale.
            dataBinding.aqiChildArc.setMaxProgress(it.max.toFloat())
            dataBinding.aqiChildArc.setAqiValue(it)
            dataBinding.aqiChildArc.progress = it.value.toFloat()
            dataBinding.aqiChildTvValue.text = it.pollution
            dataBinding.aqiChildTvTips.text = it.describe
        }
    }

    override fun onFlyLazyInitView() {
        super.onFlyLazyInitView()
        updateView()
    }

    companion object {
        /**
         * Key shared by newInstance and initParameters; both must use the same string.
         */
        private const val PARAM_AQI = "PARAM_AQI"

        /**
         * The fragment must be built here. One made with the plain constructor has no aqiResponse
         * in its arguments and shows nothing.
         */
        fun newInstance(aqiResponse: AQIResponse): AqiChildFragment {
            val aqiChildFragment = AqiChildFragment()
            aqiChildFragment.arguments = bundleOf(PARAM_AQI to aqiResponse)
            return aqiChildFragment
        }
    }
}
