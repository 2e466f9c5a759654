/*
 * Holds a review outcome made of a ReviewResult status, an optional should-tell flag and several
 * optional texts, all mapped to JSON keys by Gson and movable through Parcels. writeToParcel
 * stores the status by its enum name, then the boolean as a presence int plus a value int, then
 * six nullable strings. The creator reads them back in that same order. Both parcel methods call
 * PatchProxy first and return early when it reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewResultStruct(
    @SerializedName("review_status")
    var reviewStatus: ReviewResult = ReviewResult.ResultPass,
    @SerializedName("should_tell")
    var shouldTell: Boolean? = null,
    @SerializedName("detail_url")
    var detailUrl: String? = null,
    @SerializedName("video_detail_notice_bottom")
    var videoDetailNoticeBottom: String? = null,
    @SerializedName("video_detail_notice")
    var videoDetailNotice: String? = null,
    @SerializedName("cover_notice")
    var coverNotice: String? = null,
    @SerializedName("status_desc")
    var statusDesc: String? = null,
    @SerializedName("extra")
    var extra: String? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flag), this, changeQuickRedirect, false, 51971)
                .isSupported
        ) {
            return
        }
        // The status travels as its enum constant name, so the writing and reading sides must
        // share the same ReviewResult constant names.
        parcel.writeString(reviewStatus.name)
        // A presence flag precedes the value of the optional boolean
        if (shouldTell != null) {
            parcel.writeInt(1)
            // For example, false writes 1 then 0, true writes 1 then 1, and null writes a single
            // 0.
            parcel.writeInt(if (shouldTell!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(detailUrl)
        parcel.writeString(videoDetailNoticeBottom)
        parcel.writeString(videoDetailNotice)
        parcel.writeString(coverNotice)
        parcel.writeString(statusDesc)
        parcel.writeString(extra)
    }

    class ReviewResultStructCreator : Parcelable.Creator<ReviewResultStruct> {
        override fun createFromParcel(parcel: Parcel): ReviewResultStruct {
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51966)
            if (result.isSupported) {
                return result.result as ReviewResultStruct
            }
            // Kotlin evaluates these arguments left to right, which keeps the reads in write
            // order. The !! throws if the stored name is null, valueOf throws if it matches no
            // constant, and the boolean reads a second int only after a nonzero flag.
            return ReviewResultStruct(
                ReviewResult.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReviewResultStruct?> {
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
        val CREATOR: Parcelable.Creator<ReviewResultStruct> = ReviewResultStructCreator()
    }
}
