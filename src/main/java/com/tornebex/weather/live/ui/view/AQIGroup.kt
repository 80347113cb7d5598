package com.tornebex.weather.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import app.common.config.format.formatNumber
import com.tornebex.weather.live.data.bean.AQIResponse
import com.tornebex.weather.live.databinding.LayoutAqiGroupBinding

/** One pollutant on the air-quality page: its value, a bar in its level's colour and its name. */
class AQIGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dataBinding = LayoutAqiGroupBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // An equal share of the pollutant row (the group layout's own weight is lost inside this frame).
        layoutParams = LinearLayoutCompat.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }

    fun update(response: AQIResponse) {
        dataBinding.aqiGroupAqiTv.text = response.value.formatNumber(0)
        dataBinding.aqiGroupAqiIv.setBackgroundColor(response.color)
        dataBinding.aqiGroupTitle.text = response.name
    }
}
