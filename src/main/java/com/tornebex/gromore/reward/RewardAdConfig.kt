/*
 * Holds the settings for one rewarded-ad request and carries them between Android components in a
 * Parcel. writeToParcel and CREATOR must use the same field order and types.
 */
package com.tornebex.gromore.reward

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RewardAdConfig(
  /** 广告位ID */
  val placementId: String,

  /** 用户ID */
  val userId: String,

  /** 加载超时时间 */
  val loadTimeOut: Long = 0,

  val customData: String = "",

  val rewardName: String = "",

  val rewardAmount: Int = 0,

  /** 是否忽略应用的可见状态。true：忽略应该可见状态 */
  val isLoadIgnoreVisible: Boolean = false
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Writes the seven fields in declaration order. The Boolean goes out as 1 or 0, since Parcel is
   * given an Int here.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(placementId)
    writeString(userId)
    writeLong(loadTimeOut)
    writeString(customData)
    writeString(rewardName)
    writeInt(rewardAmount)
    writeInt(if (isLoadIgnoreVisible) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RewardAdConfig> {
      override fun createFromParcel(source: Parcel) = with(source) {
        // Reads the fields in exactly the order they were written; if one side is reordered, later
        // fields get the wrong values. Each `!!` throws if a null string comes back.
        RewardAdConfig(
          placementId = readString()!!,
          userId = readString()!!,
          loadTimeOut = readLong(),
          customData = readString()!!,
          rewardName = readString()!!,
          rewardAmount = readInt(),
          isLoadIgnoreVisible = readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<RewardAdConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
