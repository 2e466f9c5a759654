/*
 * Holds one anchor's type code and four optional strings, and moves them through an Android Parcel
 * and back. writeToParcel writes the int and then the strings in declaration order, and
 * createFromParcel reads them in that same order, so the two must change together.
 */
package com.ss.android.ugc.sicily.publish.create

import android.os.Parcel
import android.os.Parcelable

data class CreateAnchorInfo(
    val type: Int,
    val keyword: String?,
    val url: String?,
    val language: String?,
    val content: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreateAnchorInfo> {
        override fun createFromParcel(parcel: Parcel): CreateAnchorInfo {
            // Reads the fields in the order writeToParcel wrote them; a string written as null
            // comes back as null.
            return CreateAnchorInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreateAnchorInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.type)
        dest.writeString(this.keyword)
        dest.writeString(this.url)
        dest.writeString(this.language)
        dest.writeString(this.content)
    }
}
