/*
 * Holds user attributes (id, gender, channel, sub-channel, age, value group and custom string
 * pairs) and flattens them into an Android Parcel so they can be passed between components.
 * writeToParcel writes the fixed fields first, then a count-prefixed run of key/value pairs. The
 * creator reads them back in that same order and rebuilds the instance, and CREATOR is the static
 * field Android looks up to unparcel.
 */
package com.tornebex.gromore.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.LinkedHashMap

/**
 * @desc: 用户相关属性
 */
@Keep
data class GmUserInfo(
    val userId: String = "",
    val gender: String = "male",
    val channel: String = "",
    val subChannel: String = "",
    val age: Int = 999,
    val userValueGroup: String = "",
    val customInfos: Map<String, String> = emptyMap()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userId)
            writeString(gender)
            writeString(channel)
            writeString(subChannel)
            writeInt(age)
            writeString(userValueGroup)
            // The entry count goes before the pairs so the reader knows how many to consume; for
            // example, two entries are written as 2, k1, v1, k2, v2.
            writeInt(customInfos.size)
            customInfos.forEach { (k, v) ->
                writeString(k)
                writeString(v)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields back in the order written by [writeToParcel].
     */
    class GmUserInfoCreator : Parcelable.Creator<GmUserInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GmUserInfo {
            val userId = parcel.readString()!!
            val gender = parcel.readString()!!
            val channel = parcel.readString()!!
            val subChannel = parcel.readString()!!
            val age = parcel.readInt()
            val userValueGroup = parcel.readString()!!
            var size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written; readString may return
            // null, so the map is typed nullable and then cast unchecked at construction.
            val customInfos = LinkedHashMap<String?, String?>(size)
            while (size != 0) {
                // Kotlin evaluates the index before the assigned value, so the key is read before
                // its value, matching the write order.
                customInfos[parcel.readString()] = parcel.readString()
                size--
            }
            return GmUserInfo(
                userId,
                gender,
                channel,
                subChannel,
                age,
                userValueGroup,
                customInfos as Map<String, String>
            )
        }

        override fun newArray(size: Int): Array<GmUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GmUserInfo> = GmUserInfoCreator()
    }
}
