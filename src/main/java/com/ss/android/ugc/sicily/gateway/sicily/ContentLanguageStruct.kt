/*
 * Holds one language entry mapped from JSON by Gson keys and flattens it into an Android Parcel as
 * five strings in a fixed order. The nested creator reads them back in that same order to rebuild
 * the object.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 多语言
 */
data class ContentLanguageStruct(
    @SerializedName("code")
    var code: String?="",
    @SerializedName("en_name")
    var enName: String?=null,
    @SerializedName("local_name")
    var localName: String?="",
    @SerializedName("icon")
    var icon: String?=null,
    @SerializedName("highlight_color")
    var highlightColor: String?=null) : Parcelable, Serializable {

    override fun describeContents() = 0

    /**
     * Each field is written as a nullable string, so a null field comes back as null after the
     * round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest){
            writeString(code)
            writeString(enName)
            writeString(localName)
            writeString(icon)
            writeString(highlightColor)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentLanguageStruct> = ContentLanguageStructCreator()
    }

     class ContentLanguageStructCreator : Parcelable.Creator<ContentLanguageStruct> {

        override fun createFromParcel(parcel: Parcel): ContentLanguageStruct = readFromParcel(parcel)


        override fun newArray(size: Int): Array<ContentLanguageStruct?> = createArray(size)

         fun readFromParcel(parcel: Parcel): ContentLanguageStruct {

            // Reads in the order writeToParcel wrote: code, enName, localName, icon,
            // highlightColor; any mismatch silently shifts values between fields.
            return ContentLanguageStruct(
                code = parcel.readString(),
                enName = parcel.readString(),
                localName = parcel.readString(),
                icon = parcel.readString(),
                highlightColor = parcel.readString()
            )
        }

         fun createArray(size: Int): Array<ContentLanguageStruct?> {
            return arrayOfNulls(size)
        }

    }
}
