/*
 * Tracks a draft by a non-null draftId, plus an optional awemeId and videoId, mapped to JSON by
 * Gson and transportable through Serializable or a Parcel. Writing and reading share a fixed
 * layout: a long, then a presence flag followed by an optional long, then a string. Either
 * direction is bypassed when PatchProxy reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AwemeDraftStruct(
    @SerializedName("draft_id")
    var draftId: Long = 0,
    @SerializedName("aweme_id")
    var awemeId: Long? = null,
    @SerializedName("video_id")
    var videoId: String? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this,
                changeQuickRedirect, false, 50492).isSupported
        ) {
            return
        }
        dest.writeLong(draftId)
        // A Parcel has no nullable long, so an int flag comes first. An awemeId of 42 writes 1 and
        // then 42, while null writes only 0 and no long.
        if (awemeId != null) {
            dest.writeInt(1)
            dest.writeLong(awemeId!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(videoId)
    }
    class AwemeDraftStructCreator : Parcelable.Creator<AwemeDraftStruct> {
        override fun createFromParcel(source: Parcel): AwemeDraftStruct {
            return readFromParcel(source)
        }

        fun readFromParcel(source: Parcel): AwemeDraftStruct {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(source), this,
                changeQuickRedirect, false, 50486)
            if (proxy.isSupported) {
                return proxy.result as AwemeDraftStruct
            }

            return AwemeDraftStruct(
                draftId = source.readLong(),
                awemeId = if (source.readInt() != 0) source.readLong() else null,
                videoId = source.readString()
            )
        }

        override fun newArray(size: Int): Array<AwemeDraftStruct?> {
            return createArray(size)
        }

        fun createArray(size: Int): Array<AwemeDraftStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<AwemeDraftStruct> = AwemeDraftStructCreator()
    }
}
