/*
 * Holds a product's title and its lowest price, both as strings, filled by Gson from JSON and
 * passed as a Parcelable or a Serializable. The price stays text and is never parsed here. Each
 * field is written to the parcel and read back in the same order: lowestPrice, then title.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiProductSimpleStruct(
        @SerializedName("lowest_price")
        var lowestPrice: String? = null,
        @SerializedName("title")
        var title: String? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoiProductSimpleStruct> {
            override fun createFromParcel(source: Parcel) = readFromParcel(source)

            override fun newArray(size: Int) = arrayOfNulls<PoiProductSimpleStruct?>(size)

            fun readFromParcel(source: Parcel): PoiProductSimpleStruct {
                // Reading in writeToParcel's order matters because both fields are strings.
                // Swapped reads would not fail but would quietly exchange price and title.
                val lowestPrice = source.readString()
                val title = source.readString()
                return PoiProductSimpleStruct(lowestPrice, title)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lowestPrice)
        dest.writeString(title)
    }
}
