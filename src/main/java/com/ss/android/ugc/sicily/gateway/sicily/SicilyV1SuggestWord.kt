/*
 * Represents one suggested word with its id, link, type and optional nested params, parsed by Gson
 * from the listed keys and passed through a Parcel. The four strings go first in the declared
 * order. An int marker follows, and when params is present the SicilyV1WordParams record comes
 * after it, written by its own writeToParcel and read back by its CREATOR. The private constructor
 * and writeToParcel must keep the same order, because a Parcel holds no field names.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 推荐词实体
 */
data class SicilyV1SuggestWord(
    @SerializedName("word") var word: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("words_type") var wordsType: String? = null,
    @SerializedName("params") var params: SicilyV1WordParams? = null
) : Serializable, Parcelable {
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().let { if (it != 0) SicilyV1WordParams.CREATOR.createFromParcel(source) else null }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A supported PatchProxy result makes this return before any field is written.
        if (PatchProxy.proxy(arrayOf(dest, flags), this@SicilyV1SuggestWord, changeQuickRedirect, false, 52755).isSupported) return@with
        writeString(word)
        writeString(id)
        writeString(link)
        writeString(wordsType)
        // Non-null params writes 1 followed by the nested fields inline, and null writes only 0,
        // which matches what the constructor expects.
        params?.let {
            writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SicilyV1SuggestWord> = SuggestWordCreator()
    }

    class SuggestWordCreator : Parcelable.Creator<SicilyV1SuggestWord> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(source: Parcel): SicilyV1SuggestWord {
            // When the proxy supports the call, its result is cast and returned, and the parcel is
            // not consumed.
            val result = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 52750)
            return if (result.isSupported) {
                result.result as SicilyV1SuggestWord
            } else {
                SicilyV1SuggestWord(source)
            }
        }

        override fun newArray(size: Int): Array<SicilyV1SuggestWord?> {
            return arrayOfNulls(size)
        }
    }
}
