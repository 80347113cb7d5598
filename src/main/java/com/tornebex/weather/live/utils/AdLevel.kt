package com.tornebex.weather.live.utils

import com.tornebex.gromore.data.ATAdInfo

/**
 * 广告价格分层：按展示广告的预估 eCPM（分/千次展示）分为好、中、差
 */
object AdLevel {
    const val LEVEL_GOOD = 1
    const val LEVEL_MEDIUM = 2
    const val LEVEL_BAD = 3

    /** From 30 yuan per thousand shows up. */
    private const val GOOD_ECPM = 3000.0

    /** From 10 yuan per thousand shows up. */
    private const val MEDIUM_ECPM = 1000.0

    fun of(info: ATAdInfo): Int {
        val ecpm = info.preEcpm.toDoubleOrNull() ?: 0.0
        return when {
            ecpm >= GOOD_ECPM -> LEVEL_GOOD
            ecpm >= MEDIUM_ECPM -> LEVEL_MEDIUM
            else -> LEVEL_BAD
        }
    }
}
