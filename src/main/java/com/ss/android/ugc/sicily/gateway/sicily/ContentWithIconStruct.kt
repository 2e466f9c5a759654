/*
 * Carries a text with a list of icon entries mapped from JSON, and parcels it as the string, a
 * presence flag, then a count and each element through its own writeToParcel. The creator reverses
 * these steps and hands each element to IconWithIndexStruct.CREATOR, so both sides must agree on
 * the element layout.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 带icon的文案
 */
data class ContentWithIconStruct(
    @SerializedName("content")
    var content: String?=null,
    @SerializedName("icon_index")
    var iconIndex: List<IconWithIndexStruct>? = ArrayList()
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        // A leading 1/0 marks whether the icon list is present
        if (iconIndex != null) {
            dest.writeInt(1)
            // The size precedes the elements so the reader knows how many to read; for example,
            // two icons give content, 1, 2, icon0, icon1.
            dest.writeInt(iconIndex?.size!!)
            iconIndex?.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ContentWithIconStruct> = ContentWithIconStructCreator()
    }

     class ContentWithIconStructCreator : Parcelable.Creator<ContentWithIconStruct> {
        override fun createFromParcel(parcel: Parcel): ContentWithIconStruct = readFromParcel(parcel)

        override fun newArray(size: Int): Array<ContentWithIconStruct?> = createArray(size)

         fun readFromParcel(parcel: Parcel): ContentWithIconStruct {
            return ContentWithIconStruct(
                content = parcel.readString(),
                iconIndex = if (parcel.readInt() != 0) {
                    val itemCount = parcel.readInt()
                    val tempArray = ArrayList<IconWithIndexStruct>(itemCount)
                    // Reads exactly the written count, leaving the parcel positioned just past the
                    // list.
                    for (i in 0 until itemCount) {
                        tempArray.add(IconWithIndexStruct.CREATOR.createFromParcel(parcel))
                    }
                    tempArray
                } else null
            )
        }

         fun createArray(size: Int) = arrayOfNulls<ContentWithIconStruct>(size)

    }

}
