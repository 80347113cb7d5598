package app.common.config.format

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * This number with at most [digits] decimals (trailing zeros dropped) followed by [unit];
 * [isHalfUp] rounds half up, else the extra decimals are cut off.
 */
fun Double.formatNumber(digits: Int = 1, unit: String = "", isHalfUp: Boolean = false): String {
    if (isNaN() || isInfinite()) return "--$unit"
    val value = BigDecimal.valueOf(this)
        .setScale(digits.coerceAtLeast(0), if (isHalfUp) RoundingMode.HALF_UP else RoundingMode.DOWN)
        .stripTrailingZeros()
    val text = if (value.signum() == 0) "0" else value.toPlainString()
    return text + unit
}
