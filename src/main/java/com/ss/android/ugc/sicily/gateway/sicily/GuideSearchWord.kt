/*
 * Holds one search-word entry whose fields Gson fills from the JSON keys in the annotations, and
 * lets it travel through an Android Parcel. writeToParcel and
 * GuideSearchWordCreator.createFromParcel are a matched pair: four strings go out and come back in
 * the same order, then a presence flag and the optional nested UrlStruct. Both methods first offer
 * the call to the PatchProxy hook and return early when it reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

public data class GuideSearchWord(
    @SerializedName("id")
    var id: String? = "",

    @SerializedName("word")
    var word: String? = "",

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("query_id")
    var queryId: String? = null,

    @SerializedName("words_image")
    var wordsImage: UrlStruct? = null) : Parcelable,
    Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the hook reports isSupported, nothing is written here.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 51060).isSupported) {
            return
        }

        parcel.writeString(id)
        parcel.writeString(word)
        parcel.writeString(type)
        parcel.writeString(queryId)
        // The leading int tells the reader whether an image follows: 1 and then the UrlStruct's
        // own fields, or 0 with no struct data after it.
        wordsImage.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        public val CREATOR: Parcelable.Creator<GuideSearchWord> = GuideSearchWordCreator()
    }

    class GuideSearchWordCreator : Parcelable.Creator<GuideSearchWord> {
        override fun createFromParcel(parcel: Parcel): GuideSearchWord {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51052)
            if (result.isSupported) {
                return result.result as GuideSearchWord
            }

            // Kotlin evaluates arguments left to right, so the reads run in the write order; a
            // flag of 0 gives null, and any other value makes the next bytes be read as a
            // UrlStruct.
            return GuideSearchWord(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else UrlStruct.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GuideSearchWord?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
