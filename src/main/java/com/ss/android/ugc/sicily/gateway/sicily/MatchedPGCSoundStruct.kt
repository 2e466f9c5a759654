/*
 * Carries a matched sound's id, author, titles and cover as a Gson-mapped record that can also
 * travel in a Parcel. writeToParcel flattens the fields in a fixed order and marks the nullable id
 * and cover with a 0/1 flag. SoundStructCreator.readFromParcel reads them back in that same order.
 * Both methods return early when PatchProxy reports the call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MatchedPGCSoundStruct(
        @SerializedName("id") var id: Long? = null,
        @SerializedName("author") var author: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("mixed_title") var mixedTitle: String? = null,
        @SerializedName("mixed_author") var mixedAuthor: String? = null,
        @SerializedName("cover_medium") var coverMedium: UrlStruct? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of fields here must match the order in readFromParcel; adding or moving a field on
     * one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 51256).isSupported) return
        // A Parcel has no nullable long, so a flag comes first: id 42 writes 1 then 42, and a null
        // id writes only 0 with no long after it.
        id?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(author)
        dest.writeString(title)
        dest.writeString(mixedTitle)
        dest.writeString(mixedAuthor)
        // The cover uses the same flag; when it is present, UrlStruct writes its own fields inline
        // right after the 1.
        coverMedium?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }


    class SoundStructCreator : Parcelable.Creator<MatchedPGCSoundStruct> {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): MatchedPGCSoundStruct {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MatchedPGCSoundStruct?> {
            return createArray(size)
        }

        /**
         * A supported PatchProxy result replaces the whole read. Otherwise the named arguments are
         * evaluated top to bottom, which follows the write order, so each readInt flag decides
         * whether the next value is consumed.
         */
        fun readFromParcel(parcel: Parcel): MatchedPGCSoundStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, quickRedirect, false, 51251)
            if (result.isSupported) {
                return result.result as MatchedPGCSoundStruct
            }
            return MatchedPGCSoundStruct(
                    id = if (parcel.readInt() != 0) parcel.readLong() else null,
                    author = parcel.readString(),
                    title = parcel.readString(),
                    mixedTitle = parcel.readString(),
                    mixedAuthor = parcel.readString(),
                    coverMedium = if (parcel.readInt() != 0) {
                        UrlStruct.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
            )
        }

        fun createArray(size: Int): Array<MatchedPGCSoundStruct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android looks up this static CREATOR field to unparcel the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MatchedPGCSoundStruct> = SoundStructCreator()
    }

}
