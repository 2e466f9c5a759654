/*
 * Carries a matched song's ids, author, title, page URL, cover and source names as a Gson-mapped
 * record that can also travel in a Parcel. writeToParcel writes nine fields in a fixed order, and
 * SongStructCreator.readFromParcel, reached through CREATOR, reads them back in that same order.
 * Only the cover needs a presence flag, because the String fields carry null on their own. Both
 * methods return early when PatchProxy reports the call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MatchedSongStruct(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("author")
        var author: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("h5_url")
        var h5Url: String? = null,
        @SerializedName("cover_medium")
        var coverMedium: UrlStruct? = null,
        @SerializedName("dsp_name")
        var dspName: String? = null,
        @SerializedName("source_id")
        var sourceId: String? = null,
        @SerializedName("group_id")
        var groupId: String? = null,
        @SerializedName("full_clip_id")
        var fullClipId: String? = null
) : Parcelable, Serializable {

    override fun describeContents() = 0

    /**
     * The position of each field is the only thing that links a written value to its read, so both
     * sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 51263).isSupported) return

        // writeString accepts null and readString gives it back, so unlike the Long id in
        // MatchedPGCSoundStruct, this String id needs no flag.
        dest.writeString(id)
        dest.writeString(author)
        dest.writeString(title)
        dest.writeString(h5Url)
        // The cover writes 1 followed by UrlStruct's own fields, or 0 alone. It falls between
        // h5Url and dspName, so the reader must check the flag at exactly this point or dspName
        // and every later string would be read from the wrong bytes.
        coverMedium?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeString(dspName)
        dest.writeString(sourceId)
        dest.writeString(groupId)
        dest.writeString(fullClipId)
    }


    class SongStructCreator : Parcelable.Creator<MatchedSongStruct> {

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): MatchedSongStruct {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MatchedSongStruct?> {
            return createArray(size)
        }

        /**
         * Arguments are evaluated in the order written, so the flag is read after four strings, as
         * it was written. A 0 flag skips UrlStruct entirely, which leaves the parcel positioned at
         * dspName.
         */
        fun readFromParcel(parcel: Parcel): MatchedSongStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, quickRedirect, false, 51258)
            if (result.isSupported) {
                return result.result as MatchedSongStruct
            }
            return MatchedSongStruct(
                    id = parcel.readString(),
                    author = parcel.readString(),
                    title = parcel.readString(),
                    h5Url = parcel.readString(),
                    coverMedium = if (parcel.readInt() != 0) {
                        UrlStruct.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    dspName = parcel.readString(),
                    sourceId = parcel.readString(),
                    groupId = parcel.readString(),
                    fullClipId = parcel.readString()
            )
        }

        /**
         * Gives an array of the requested size with every slot null, which the newArray contract
         * expects.
         */
        fun createArray(size: Int): Array<MatchedSongStruct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<MatchedSongStruct> = SongStructCreator()

    }

}
