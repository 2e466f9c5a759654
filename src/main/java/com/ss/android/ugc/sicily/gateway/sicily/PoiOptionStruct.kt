/*
 * Holds a numeric option code with its display name, filled by Gson from JSON and passed as a
 * Parcelable or a Serializable. Parcel writes and reads use the same order: code, then name.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiOptionStruct(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("name")
        var name: String? = ""
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoiOptionStruct> {
            override fun createFromParcel(source: Parcel) = readFromParcel(source)

            override fun newArray(size: Int) = arrayOfNulls<PoiOptionStruct?>(size)

            fun readFromParcel(source: Parcel): PoiOptionStruct {
                val code = source.readInt()
                // A null name written by writeToParcel comes back as null, not the empty-string
                // default.
                val name = source.readString()
                return PoiOptionStruct(code, name)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Each field goes out in the order readFromParcel reads it back, so the two methods must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(name)
    }
}
