/*
 * Carries one content node, a type plus its text, which Gson fills from the JSON keys and which
 * Android can pass as a Parcelable or a Serializable. writeToParcel and readFromParcel use the
 * same field order, nodeType then content, so a change to one must be made in the other.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiNodeStruct(
    @SerializedName("node_type")
    var nodeType: PoiNodeType? = PoiNodeType.PoiNodeText,
    @SerializedName("content")
    var content: String? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoiNodeStruct> {
            override fun createFromParcel(source: Parcel) = readFromParcel(source)

            override fun newArray(size: Int) = arrayOfNulls<PoiNodeStruct?>(size)

            fun readFromParcel(source: Parcel): PoiNodeStruct {
                // A null string gives a null nodeType here, not the constructor default
                // PoiNodeText.
                val nodeType = source.readString()?.let { PoiNodeType.valueOf(it) }
                val content = source.readString()
                return PoiNodeStruct(nodeType, content)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null nodeType is written as a null string.
        dest.writeString(nodeType?.name)
        dest.writeString(content)
    }
}
