/*
 * Derives Chinese almanac data for the twelve two-hour periods of a lunar day from the lookup
 * tables in LunarUtil, and also supplies the current clock time and a zodiac-to-drawable mapping.
 * getTimeSlotAlmanac walks the twelve periods once. For each period it first computes the
 * stem-branch pair, then feeds that pair into the duty spirit, conflict, direction and
 * suitable/avoid lookups. getZodiacByBranch is used only inside that loop, while
 * getCurrentTimeParts and getAnimalIcon stand alone for callers.
 */
package app.weather.store

import com.nlf.calendar.Lunar
import com.nlf.calendar.util.LunarUtil
import com.blankj.utilcode.util.TimeUtils
import com.tornebex.weather.live.R

/**
 * 黄历时辰辅助工具类
 */
object AlmanacHelper {
    
    /**
     * 获取当前24h时间的时分
     */
    fun getCurrentTimeParts(): List<String> {
        // Formats the current time as 24-hour HH:mm, so the split below yields two zero-padded
        // parts; for example "09:05" gives ["09", "05"].
        val now = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
        return now.split(":")
    }

    /**
     * 获取各个时辰的黄历信息
     *
     * @param lunar        农历对象
     * @param isTimeDetail 是否计算时辰详情（冲煞、方位吉神、宜忌）
     */
    fun getTimeSlotAlmanac(
        lunar: Lunar,
        isTimeDetail: Boolean = false
    ): List<List<String>> {

        // All six lists are returned in this order. The first two always get twelve entries, while
        // the last four get twelve only when isTimeDetail is true and stay empty otherwise.
        val timeGanZhiList = mutableListOf<String>()
        val timeLuckList = mutableListOf<String>()
        val timeDirectList = mutableListOf<String>()
        val timeGodList = mutableListOf<String>()
        val timeSuitList = mutableListOf<String>()
        val timeTaboList = mutableListOf<String>()

        val dayZhiExact = lunar.dayZhiExact

        // A day branch missing from the offset table falls back to 0, so the duty spirit sequence
        // then starts at TIAN_SHEN[1] for the first period.
        val zhiTianShenOffset = LunarUtil.ZHI_TIAN_SHEN_OFFSET[dayZhiExact] ?: 0

        for (i in 0..11) {

            val timeZhiIndex = 1 + i
            // The stem index of each period is the day stem modulo 5, doubled, then advanced by
            // the period. For example, dayGanIndexExact 7 gives 7 % 5 * 2 = 4 for i = 0, and (4 +
            // 11) % 10 = 5 for i = 11. The +1 used below is needed because GAN, like ZHI and the
            // position tables here, is read from index 1.
            val timeGanIndex = (lunar.dayGanIndexExact % 5 * 2 + i) % 10
            val ganZhi = LunarUtil.GAN[timeGanIndex + 1] + LunarUtil.ZHI[timeZhiIndex]

            timeGanZhiList.add(ganZhi)

            // 时辰的值神
            val index = (i + zhiTianShenOffset) % 12
            val timeZhi = LunarUtil.ZHI[timeZhiIndex]
            val t = LunarUtil.TIAN_SHEN[index + 1]
            // Missing spirit or type entries become empty strings, so timeLuckList still gets
            // exactly one entry per period.
            val type = LunarUtil.TIAN_SHEN_TYPE[t] ?: ""
            val typeLuck = LunarUtil.TIAN_SHEN_TYPE_LUCK[type] ?: ""

            timeLuckList.add(typeLuck)

            if (isTimeDetail) {
                var chong = LunarUtil.CHONG[timeZhiIndex]
                val chongWei = getZodiacByBranch(chong)
                // 冲干支
                chong = LunarUtil.CHONG_GAN[timeGanIndex + 1] + chong
                val sha = LunarUtil.SHA[timeZhi] ?: ""
                val timeChongDesc = "冲" + chongWei + "（" + chong + "）煞" + sha
                timeDirectList.add(timeChongDesc)

                // 方位吉神
                val xi = LunarUtil.POSITION_XI[timeGanIndex + 1]
                val gods = LunarUtil.POSITION_DESC
                val xiDesc = gods[xi] ?: ""
                val yangGuiDesc = gods[LunarUtil.POSITION_YANG_GUI[timeGanIndex + 1]] ?: ""
                val yinGuiDesc = gods[LunarUtil.POSITION_YIN_GUI[timeGanIndex + 1]] ?: ""
                val fuDesc = gods[LunarUtil.POSITION_FU[timeGanIndex + 1]] ?: ""
                val caiDesc = gods[LunarUtil.POSITION_CAI[timeGanIndex + 1]] ?: ""
                val timeGods =
                    "喜神-" + xiDesc + " 阳贵神-" + yangGuiDesc + " 阴贵神-" + yinGuiDesc + " 福神-" + fuDesc + " 财神-" + caiDesc
                timeGodList.add(timeGods)

                var timeYi = ""
                // Each suitable item is followed by a space, so a non-empty result ends with a
                // trailing space and an empty list yields an empty string; the avoid list below
                // works the same way.
                for (yi in LunarUtil.getTimeYi(lunar.dayInGanZhiExact, ganZhi)) {
                    timeYi += "$yi "
                }
                timeSuitList.add(timeYi)

                var timeJi = ""
                for (ji in LunarUtil.getTimeJi(lunar.dayInGanZhiExact, ganZhi)) {
                    timeJi += "$ji "
                }
                timeTaboList.add(timeJi)
            }
        }
        return listOf(
            timeGanZhiList,
            timeLuckList,
            timeDirectList,
            timeGodList,
            timeSuitList,
            timeTaboList
        )
    }

    /**
     * 根据地支获取生肖
     */
    private fun getZodiacByBranch(timeChong: String): String {
        // Linear search that relies on ZHI and SHENGXIAO sharing indices; it returns an empty
        // string when the branch is not found.
        for (i in LunarUtil.ZHI.indices) {
            if (LunarUtil.ZHI[i] == timeChong) {
                return LunarUtil.SHENGXIAO[i]
            }
        }
        return ""
    }

    /**
     * 根据生肖获取图标
     */
    fun getAnimalIcon(animal: String) = when (animal) {
        "鼠" -> R.drawable.calendar_mouse
        "牛" -> R.drawable.calendar_cattle
        "虎" -> R.drawable.calendar_tiger
        "兔" -> R.drawable.calendar_rabbit
        "龙" -> R.drawable.calendar_dragon
        "蛇" -> R.drawable.calendar_snake
        "马" -> R.drawable.calendar_horse
        "羊" -> R.drawable.calendar_sheep
        "猴" -> R.drawable.calendar_monkey
        "鸡" -> R.drawable.calendar_chicken
        "狗" -> R.drawable.calendar_dog
        else -> R.drawable.calendar_pig
    }
}
