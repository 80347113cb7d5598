/*
 * Carries an ad network platform ID, a rit ID string and a pre-eCPM string, and parcels them as
 * one int followed by two strings.
 */
package com.tornebex.gromore.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ATAdInfo(
    val adNetworkPlatformId: Int,
    val adNetworkRitId: String,
    val preEcpm: String
) : Parcelable {
    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ATAdInfo> = object : Parcelable.Creator<ATAdInfo> {
            override fun createFromParcel(parcel: Parcel): ATAdInfo {
                // The read order int, string, string must match writeToParcel; both strings are
                // declared non-null, so their writes never produce the null that the !! reads
                // would reject.
                return ATAdInfo(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ATAdInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeInt(adNetworkPlatformId)
        dest.writeString(adNetworkRitId)
        dest.writeString(preEcpm)
    }
}
