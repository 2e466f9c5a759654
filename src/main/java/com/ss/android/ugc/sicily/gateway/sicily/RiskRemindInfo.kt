/*
 * Describes a risk reminder as a content text, two integer link fields and a link URL, mapped by
 * Gson and carried through Parcels and Java serialization. writeToParcel stores the four fields in
 * declaration order, and RiskRemindInfoCreator reads them back in that same order, so the two must
 * change together. Each parcel method lets PatchProxy handle the call first when it reports
 * isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RiskRemindInfo(

    @SerializedName("content")
    var content: String = "",

    @SerializedName("link_index")
    var linkIndex: Int = 0,

    @SerializedName("link_length")
    var linkLength: Int = 0,

    @SerializedName("link_url")
    var linkUrl: String = ""
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flag), this, changeQuickRedirect, false, 51981)
                .isSupported
        ) {
            return
        }
        // Both strings are non-null properties, so every parcel written here holds real strings in
        // these two slots.
        parcel.writeString(content)
        parcel.writeInt(linkIndex)
        parcel.writeInt(linkLength)
        parcel.writeString(linkUrl)
    }

    class RiskRemindInfoCreator : Parcelable.Creator<RiskRemindInfo> {
        override fun createFromParcel(parcel: Parcel): RiskRemindInfo {
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51974)
            if (result.isSupported) {
                return result.result as RiskRemindInfo
            }
            // The !! turns a null string slot, such as one read from a mismatched layout, into a
            // NullPointerException rather than building an object with null content.
            val content = parcel.readString()!!
            val linkIndex = parcel.readInt()
            val linkLength = parcel.readInt()
            val linkUrl = parcel.readString()!!
            return RiskRemindInfo(content, linkIndex, linkLength, linkUrl)
        }

        override fun newArray(size: Int): Array<RiskRemindInfo?> {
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
        val CREATOR: Parcelable.Creator<RiskRemindInfo> = RiskRemindInfoCreator()
    }
}
