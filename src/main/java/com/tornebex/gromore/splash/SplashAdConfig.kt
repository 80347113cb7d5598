/*
 * Holds the settings for one splash-ad request, with width and height defaulting to the screen
 * size, and carries them through a Parcel. writeToParcel and CREATOR must agree on the order and
 * type of every field.
 */
package com.tornebex.gromore.splash

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.tornebex.common.ext.getScreenHeight
import com.tornebex.common.ext.getScreenWidth
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo

@Keep
data class SplashAdConfig(
  /** 广告位ID */
  val placementId: String,

  /** 加载超时时间 */
  val loadTimeOut: Int = 5000,

  /** 广告的宽 */
  val adViewWidth: Int = getScreenWidth(),

  /** 广告的高 */
  val adViewHeight: Int = getScreenHeight(),

  /** 广告展示超时时间 */
  val showTimeOut: Long = 5500,

  val ttNetworkRequestInfo: GMNetworkRequestInfo? = null,

  /** 是否忽略应用的可见状态。true：忽略应该可见状态 */
  val isLoadIgnoreVisible: Boolean = true
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(placementId)
    writeInt(loadTimeOut)
    writeInt(adViewWidth)
    writeInt(adViewHeight)
    writeLong(showTimeOut)
    // writeValue records the value's type and also accepts null, so a config with no request info
    // reads back with null there.
    writeValue(ttNetworkRequestInfo)
    writeInt(if (isLoadIgnoreVisible) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SplashAdConfig> = object : Parcelable.Creator<SplashAdConfig> {
      override fun createFromParcel(source: Parcel) = with(source) {
        SplashAdConfig(
          placementId = readString()!!,
          loadTimeOut = readInt(),
          adViewWidth = readInt(),
          adViewHeight = readInt(),
          showTimeOut = readLong(),
          ttNetworkRequestInfo = readValue(GMNetworkRequestInfo::class.java.classLoader) as GMNetworkRequestInfo?,
          isLoadIgnoreVisible = readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<SplashAdConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
