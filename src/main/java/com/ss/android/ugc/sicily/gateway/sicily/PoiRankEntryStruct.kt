/*
 * Wraps a single ranking description string, filled by Gson from JSON and passed as a Parcelable
 * or a Serializable. The parcel holds just that one string, written and read back as is.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiRankEntryStruct(
        @SerializedName("rank_desc")
        var rankDesc: String? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoiRankEntryStruct> {
            override fun createFromParcel(source: Parcel) = readFromParcel(source)

            override fun newArray(size: Int) = arrayOfNulls<PoiRankEntryStruct?>(size)

            fun readFromParcel(source: Parcel): PoiRankEntryStruct {
                // A null rankDesc written by writeToParcel is read back as null.
                val rankDesc = source.readString()
                return PoiRankEntryStruct(rankDesc)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors. Only a plain string is written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rankDesc)
    }
}
