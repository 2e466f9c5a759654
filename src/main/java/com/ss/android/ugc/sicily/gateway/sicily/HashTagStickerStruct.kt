/*
 * Describes a hashtag sticker with an optional city, mapped from JSON by Gson and flattened into a
 * Parcel for passing between Android components. writeToParcel writes two strings, a flagged
 * nullable int and two more strings. HashTagStickerStructCreator.createFromParcel reads them back
 * in that same order. Both methods give the PatchProxy hook the first chance to handle the call.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

public data class HashTagStickerStruct(
    @SerializedName("hashtag_name")
    var hashtagName: String? = "",

    @SerializedName("hashtag_id")
    var hashtagId: String? = null,

    @SerializedName("city_code")
    var cityCode: Int? = null,

    @SerializedName("city_name")
    var cityName: String? = null,

    @SerializedName("sticker_id")
    var stickerId: String? = null) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the hook reports isSupported, nothing is written here.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 51077).isSupported) {
            return
        }

        parcel.writeString(hashtagName)
        parcel.writeString(hashtagId)
        // A nullable Int can't be written directly, so a flag comes first: for cityCode 310 the
        // parcel gets 1 then 310, and for null it gets only 0.
        cityCode.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        // cityName follows the flag and any city value, so a reader must take those ints before
        // reading this string.
        parcel.writeString(cityName)
        parcel.writeString(stickerId)
    }

    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        public val CREATOR: Parcelable.Creator<HashTagStickerStruct> = HashTagStickerStructCreator()
    }

    class HashTagStickerStructCreator : Parcelable.Creator<HashTagStickerStruct> {
        override fun createFromParcel(parcel: Parcel): HashTagStickerStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51072)
            if (result.isSupported) {
                return result.result as HashTagStickerStruct
            }

            // Reading left to right, a flag of 0 gives a null cityCode and consumes no value; any
            // other flag reads the next int as the city code, after which the two remaining
            // strings line up with cityName and stickerId.
            return HashTagStickerStruct(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HashTagStickerStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
