/*
 * Holds eight nullable strings for a tag's title and type and for its title, fill and border
 * colors, with separate light variants, filled by Gson and carried as a Parcelable. writeToParcel
 * writes each string with writeString, which stores null on its own, so no presence ints are
 * needed. The creator reads the strings back in the same sequence and passes them to the
 * constructor by position. Adding or reordering a field means changing the property list, the
 * write sequence, the read sequence and the constructor call together.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MusicTagStruct(@SerializedName("tag_title") var tagTitle: String? = null,
                          @SerializedName("tag_title_color") var tagTitleColor: String? = null,
                          @SerializedName("tag_color") var tagColor: String? = null,
                          @SerializedName("tag_border_color") var tagBorderColor: String? = null,
                          @SerializedName("tag_type") var tagType: String? = null,
                          @SerializedName("tag_title_light_color") var tagTitleLightColor: String? = null,
                          @SerializedName("tag_light_color") var tagLightColor: String? = null,
                          @SerializedName("tag_border_light_color") var tagBorderLightColor: String? = null) : Parcelable, Serializable {


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MusicTagStruct> = MusicTagStructCreator()
    }



       override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tagTitle)

        writeString(tagTitleColor)

        writeString(tagColor)

        writeString(tagBorderColor)

        writeString(tagType)

        writeString(tagTitleLightColor)

        writeString(tagLightColor)

        writeString(tagBorderLightColor)



    }

    override fun describeContents() = 0



    class MusicTagStructCreator : Parcelable.Creator<MusicTagStruct> {

        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

        /**
         * Parcel calls newArray when reading an array of this type, and the new array starts with
         * every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<MusicTagStruct>(size)

        private fun readFromParcel(parcel: Parcel) = with(parcel) {
            val tagTitle = readString()
            val tagTitleColor = readString()
            val tagColor = readString()
            val tagBorderColor = readString()
            val tagType = readString()
            val tagTitleLightColor = readString()
            val tagLightColor = readString()
            val tagBorderLightColor = readString()
            // The arguments are positional, so their order must match the primary constructor's
            // parameter order as well as the read order. Two swapped color strings would go to the
            // wrong properties with no error.
            MusicTagStruct(tagTitle, tagTitleColor, tagColor, tagBorderColor, tagType, tagTitleLightColor, tagLightColor, tagBorderLightColor)
        }
    }
}
