/*
 * Holds app settings, pangle-prefixed display options and optional user info for gromore setup,
 * and moves them through a Parcel. writeToParcel and createFromParcel walk the same slots in the
 * same order: three strings, three flags, one int, three flags, then a presence marker and the
 * nested GmUserInfo. Booleans travel as 1/0 ints and are rebuilt by a nonzero check.
 */
package com.tornebex.gromore.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * gromore配置
 */
@Keep
data class GmConfig(
    val appId: String, // 应用ID
    val appName: String, // 应用名称
    val deviceId: String = "",
    val logEnabled: Boolean = false, // =false 日志关闭  =true 日志开启
    val isOpenAdnTest: Boolean = false, // 开启测试模式
    val isPanglePaid: Boolean = false, // 用户是否是付费用户

    val pangleTitleBarTheme: Int = 1, // 标题栏主题
    val isPangleUseTextureView: Boolean = false, // 是否使用TextureView
    val isPangleAllowShowNotify: Boolean = true, // 是否显示通知栏
    val isPangleAllowShowPageWhenScreenLock: Boolean = true, // 锁屏时是否允许显示页面

    val userInfo: GmUserInfo? = null
) : Parcelable {
    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<GmConfig> = object : Parcelable.Creator<GmConfig> {
            override fun createFromParcel(parcel: Parcel): GmConfig {
                // The last slot is a marker int; only when it is nonzero is GmUserInfo read, from
                // the parcel position right after the marker, otherwise userInfo is null.
                return GmConfig(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,

                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,

                    if (parcel.readInt() != 0) GmUserInfo.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<GmConfig?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(appId)
        dest.writeString(appName)
        dest.writeString(deviceId)
        dest.writeInt(if (logEnabled) 1 else 0)
        dest.writeInt(if (isOpenAdnTest) 1 else 0)
        dest.writeInt(if (isPanglePaid) 1 else 0)

        // pangleTitleBarTheme is the only plain int setting; it sits between the two flag groups,
        // and the reader expects it in exactly that slot.
        dest.writeInt(pangleTitleBarTheme)
        dest.writeInt(if (isPangleUseTextureView) 1 else 0)
        dest.writeInt(if (isPangleAllowShowNotify) 1 else 0)
        dest.writeInt(if (isPangleAllowShowPageWhenScreenLock) 1 else 0)

        // Writing a marker first lets the reader tell null from present; with userInfo null only
        // the 0 is written and nothing follows it.
        if (userInfo != null) {
            dest.writeInt(1)
            // The nested write always gets flags 0, whatever flags this call received.
            userInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
