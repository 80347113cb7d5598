/*
 * Builds the observer that drives the second floating icon and its close button from a
 * FloatingResponse. A null response leaves both views as they are; otherwise the icon is either
 * hidden, or shown with its image and a click action chosen by task type.
 */
package com.tornebex.weather.live.ui.fragments

import android.view.View
import app.common.config.global.status.AppState
import app.mvvm.core.ext.clickNoRepeat
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.navigate
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.FloatingResponse
import com.tornebex.weather.live.ext.openWeb
import com.tornebex.weather.live.utils.AgentEvent

/**
 * 第二个floating事件
 */
val WeatherChildFragment.floatingResponseObserver: (FloatingResponse?) -> Unit
    get() = { t ->
        t?.let { response ->
            if (!AppState.network.isNetworkEnabled ||
                response.icon.isBlank() ||
                (response.taskId != 0 && response.taskId != 5)
            ) {
                // Reached when the network is off, the icon URL is blank, or taskId is neither 0
                // nor 5; for example, taskId 3 hides both views.
                dataBinding.weatherChildIvFloating2.visibility = View.GONE
                dataBinding.weatherChildIvFloating2Close.visibility = View.GONE
            } else {
                dataBinding.weatherChildIvFloating2.visibility = View.VISIBLE

                // Clears the previous drawable so an old icon does not stay on screen while the
                // new one loads.
                dataBinding.weatherChildIvFloating2.setImageDrawable(null)
                dataBinding.weatherChildIvFloating2.loadImage(response.icon) {
                    // The close button appears only when this load listener fires, not at the
                    // moment the icon becomes visible.
                    this.listener(
                        requestListener = { _, _, _, _, _ ->
                            dataBinding.weatherChildIvFloating2Close.visibility = View.VISIBLE
                        },
                    )
                }

                dataBinding.weatherChildIvFloating2.clickNoRepeat {
                    when (response.taskId) {
                        5 -> {
                            navigate(R.id.luckyDrawFragment)
                            AgentEvent.logEvent10272()
                            AgentEvent.logEvent10232("跳转看视频夺宝")
                        }

                        0 -> {
                            openWeb(response.href, "详情")
                            AgentEvent.logEvent10232("web：详情")
                        }
                    }
                }

                // Closing hides both views until a later response shows them again.
                dataBinding.weatherChildIvFloating2Close.clickNoRepeat {
                    dataBinding.weatherChildIvFloating2.visibility = View.GONE
                    dataBinding.weatherChildIvFloating2Close.visibility = View.GONE
                }
            }
        }
    }
