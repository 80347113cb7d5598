/*
 * Carries the settings for loading an insert ad (placement id, load timeout, extra local values
 * and a visibility flag) and parcels them field by field. Map values go through writeValue and
 * readValue, so each must be a type Parcel can write. The boolean is stored as an int after the
 * map and read back last.
 */
package com.tornebex.gromore.insert

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.LinkedHashMap

@Keep
data class InsertAdConfig(
    val placementId: String,
    val loadTimeOut: Long = 0,
    val localExtra: Map<String, Any?> = mutableMapOf(),
    val isLoadIgnoreVisible: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(placementId)
            writeLong(loadTimeOut)
            writeInt(localExtra.size)
            localExtra.forEach { (k, v) ->
                writeString(k)
                // writeValue tags each value with its type so readValue can rebuild it; a value of
                // a type Parcel does not support makes writeValue throw a RuntimeException.
                writeValue(v)
            }
            // Written as 1 for true and 0 for false, and the reader treats any nonzero int as
            // true.
            writeInt(if (isLoadIgnoreVisible) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields back in the order written by [writeToParcel].
     */
    class InsertAdConfigCreator : Parcelable.Creator<InsertAdConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InsertAdConfig {
            val placementId = parcel.readString()!!
            val loadTimeOut = parcel.readLong()
            var size = parcel.readInt()
            val localExtra = LinkedHashMap<String?, Any?>(size)
            while (size != 0) {
                // The key is read before its value, as written. The class loader passed here is
                // used when a value needs a class loaded to rebuild it.
                localExtra[parcel.readString()] = parcel.readValue(Any::class.java.classLoader)
                size--
            }
            val isLoadIgnoreVisible = parcel.readInt() != 0
            return InsertAdConfig(
                placementId,
                loadTimeOut,
                localExtra as Map<String, Any?>,
                isLoadIgnoreVisible
            )
        }

        override fun newArray(size: Int): Array<InsertAdConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsertAdConfig> = InsertAdConfigCreator()
    }
}
