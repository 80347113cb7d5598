/*
 * Shows a typhoon warning page in two parts: the alert handed to newInstance fills the icon,
 * title, publish time and description, and a wind request through the view model supplies an image
 * plus a link. The fragment's base-class hooks connect these steps. initView reads the stored
 * alert, doBusiness starts the request, and createObserver saves the link that the image's click
 * handler in initEvent opens.
 */
package com.tornebex.weather.live.ui.fragments

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.loadImage
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.AlertEntity
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.databinding.FragmentWarningWindBinding
import com.tornebex.weather.live.domain.request.WeatherViewModel
import com.tornebex.weather.live.ext.startWebPage
import com.tornebex.weather.live.ui.base.BaseFragment
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.ViewModelProviderFactory
import app.common.config.view.BaseView
import app.common.config.state.UiState
import app.weather.store.WeatherFormatter
import com.blankj.utilcode.util.TimeUtils
import app.mvvm.core.ext.observe
import app.mvvm.core.ext.getViewModel
import app.mvvm.core.ext.clickNoRepeat
import org.json.JSONObject

/**
 * <Pre>
 *     desc   : 台风预警
 * </Pre>
 *
 */
class WarningWindFragment : BaseFragment() {

    companion object {
        fun newInstance(
            alertEntity: AlertEntity?,
            weatherResponse: WeatherResponse?
        ): WarningWindFragment {
            // Either value may be null; a null alert leaves the header views as the layout defines
            // them.
            return WarningWindFragment().apply {
                this.alertEntity = alertEntity
                this.weatherResponse = weatherResponse
            }
        }
    }

    private val dataBinding by dataBindingDelegate<FragmentWarningWindBinding>()

    /**
     * Built lazily, so the view model is created and its UI-state observer registered only once,
     * on whichever access comes first (createObserver or windData).
     */
    private val viewModel: WeatherViewModel by lazy {
        val owner: ViewModelStoreOwner = this
        val model = getViewModel(owner, WeatherViewModel::class.java, ViewModelProviderFactory())
        // Forward the view model's UI state to the page when it can display it
        if (model is CommonViewModel && owner is BaseView) {
            // The fragment itself is the lifecycle owner, so state updates stop with its
            // lifecycle.
            model.resultState.observe(owner as LifecycleOwner, Observer<UiState> { state ->
                when (state) {
                    is UiState.Toast -> owner.showToast(state.message)
                    is UiState.Loading -> owner.showLoading(state.message)
                    is UiState.HideLoading -> owner.hideLoading()
                    is UiState.ViewLoading -> owner.showViewLoading()
                    is UiState.ViewSuccess -> owner.showViewSuccess()
                    is UiState.ViewEmpty -> owner.showViewEmpty()
                    is UiState.ViewError -> owner.showViewError()
                }
            })
        }
        model
    }

    private var weatherResponse: WeatherResponse? = null
    private var alertEntity: AlertEntity? = null

    /**
     * Stays null until a wind payload arrives, so a tap before then does nothing; a payload
     * lacking "url" stores an empty string, since optString returns that rather than null.
     */
    private var url: String? = null

    private fun windData() {
        viewModel.windData()
    }

    override fun createObserver() {
        observe(viewModel.windLiveData) {
            // A null value or a payload without a JSON object exits early, keeping the previous
            // link and image.
            val jsonObj: JSONObject = it?.getJSONObj() ?: return@observe
            url = jsonObj.optString("url")
            dataBinding.warningWindIvContentImg
                .loadImage(jsonObj.optString("img"))
        }
    }

    override fun doBusiness() {
        windData()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_warning_wind)
    }

    override fun initEvent() {
        dataBinding.warningWindIvContentImg.clickNoRepeat {
            // Opens the page only once a link is stored.
            url?.apply {
                startWebPage(this, "台风详情")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(rootView: View?) {
        // Runs only when an alert was passed in.
        alertEntity?.let { data ->
            dataBinding.apply {
                warningWindIvIcon
                    .loadImage(WeatherFormatter.getAlertIcon(data.code))
                warningWindTvTitle.text = data.title
                warningWindTvTime.text =
                    TimeUtils.millis2String(
                        data.pubtimestamp * 1000,
                        "yyyy-MM-dd  HH:mm"
                    ) + "发布"
                warningWindTvContent.text = data.description
            }
        }
    }
}
