/*
 * Holds the placement and size settings for a banner ad and lets them cross a Parcel, written
 * field by field and read back in the same order.
 */
package com.tornebex.gromore.banner

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Banner广告配置
 */
@Keep
data class BannerAdConfig(
    // Banner广告位ID
    val placementId: String,
    // Banner宽度
    val adViewWidth: Int,
    // Banner高度
    val adViewHeight: Int,
    // 刷新时间间隔
    val adRefreshTime: Int = 0,
    // 重试时间间隔(毫秒)
    val retryTime: Long = 5 * 1000,
    // 未显示状态下是否可加载
    val isLoadIgnoreVisible: Boolean = true
) : Parcelable {
    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BannerAdConfig> =
            object : Parcelable.Creator<BannerAdConfig> {
                override fun createFromParcel(parcel: Parcel): BannerAdConfig {
                    // Arguments are read in exactly the order writeToParcel writes them, so
                    // reordering either side shifts every later value; the last int becomes true
                    // for any nonzero value.
                    return BannerAdConfig(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<BannerAdConfig?> {
                    return arrayOfNulls(size)
                }

            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(placementId)
        dest.writeInt(adViewWidth)
        dest.writeInt(adViewHeight)
        dest.writeInt(adRefreshTime)
        // retryTime is a Long, so it needs writeLong here and readLong on the read side; writing
        // it as an int would misalign the flag that follows.
        dest.writeLong(retryTime)
        // The boolean goes out as an int, 1 for true and 0 for false, matching the nonzero check
        // on read.
        dest.writeInt(if (isLoadIgnoreVisible) 1 else 0)
    }
}
