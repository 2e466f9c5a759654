/*
 * Describes one text tag made of a name, an optional nested UrlStruct and a backendColor string.
 * writeToParcel and the creator must use the same field order: the name, then a flag followed by
 * the UrlStruct body, then the colour. Parcel reads values by position, not by key, so the order
 * cannot differ between the two methods.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiTextTagStruct(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("backend_url")
    var backendUrl: UrlStruct? = null,

    @SerializedName("backend_color")
    var backendColor: String? = null


) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiTextTagStruct> = PoiTextTagStructCreator()

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiTextTagStruct) return false
        if (name != other.name) return false
        if (backendUrl != other.backendUrl) return false
        if (backendColor != other.backendColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiplier of 31 and counts a null field as 0. For
        // example, when all fields are null the result is 31*(31*0+0)+0 = 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (backendUrl?.hashCode() ?: 0)
        result = 31 * result + (backendColor?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    class PoiTextTagStructCreator : Parcelable.Creator<PoiTextTagStruct> {
        override fun createFromParcel(parcel: Parcel): PoiTextTagStruct {
            return parcel.let {
                PoiTextTagStruct(
                    name = parcel.readString(),
                    backendUrl = if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(it) else null,
                    backendColor = parcel.readString()
                )
            }
        }


        override fun newArray(size: Int): Array<PoiTextTagStruct?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The nested struct is written with flags 0, not with the incoming flags, and a null value
        // writes only the 0 marker.
        backendUrl?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeString(backendColor)
    }

    override fun toString(): String {
        return "PoiTextTagStruct(name=$name, backendUrl=$backendUrl, backendColor=$backendColor)"
    }

}
