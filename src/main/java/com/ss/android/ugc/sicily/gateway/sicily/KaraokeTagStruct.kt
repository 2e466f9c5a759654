/*
 * Holds a text string and a color string, both nullable, which Gson fills from JSON and which are
 * passed by Serializable or Parcel.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KaraokeTagStruct(
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("color")
        var color: String? = null) : Parcelable,
        Serializable {

    companion object CREATOR : Parcelable.Creator<KaraokeTagStruct> {
        override fun createFromParcel(parcel: Parcel): KaraokeTagStruct? {
            return KaraokeTagStruct(parcel)
        }

        override fun newArray(size: Int): Array<out KaraokeTagStruct?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads text and then color, the order writeToParcel uses. Parcel strings can carry null, so
     * no presence marker is needed here, unlike the nullable numbers in KaraokeAudioStruct.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(color)
    }
}
