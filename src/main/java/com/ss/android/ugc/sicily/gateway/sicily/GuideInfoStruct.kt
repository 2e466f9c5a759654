/*
 * Holds the guide link and the texts shown before and after it, mapped to JSON keys through Gson
 * and sendable by Java serialization or an Android Parcel. The parcel form is just three nullable
 * strings in a fixed order. The reader relies on that order matching the writer exactly.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GuideInfoStruct(
        @SerializedName("guide_url")
        var guideUrl: String? = null,
        @SerializedName("guide_text_before")
        var guideTextBefore: String? = null,
        @SerializedName("guide_text_after")
        var guideTextAfter: String? = null
): Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, f: Int) {
        // When the redirect reports support, nothing is written here.
        if (PatchProxy.proxy(arrayOf<Any>(p, f), this, changeQuickRedirect, false, 51050).isSupported) return
        p.writeString(guideUrl)
        p.writeString(guideTextBefore)
        p.writeString(guideTextAfter)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GuideInfoStruct> = GuideInfoCreator()

        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    class GuideInfoCreator: Parcelable.Creator<GuideInfoStruct> {
        override fun createFromParcel(p: Parcel): GuideInfoStruct = readFromParcel(p)
        override fun newArray(size: Int): Array<GuideInfoStruct?> = createArray(size)
        fun readFromParcel(p: Parcel): GuideInfoStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(p), this, quickRedirect, false, 51045)
            if (result.isSupported) return result.result as GuideInfoStruct
            // Kotlin evaluates arguments left to right, so the three reads fill guideUrl,
            // guideTextBefore and guideTextAfter in write order; a null string written here reads
            // back as null.
            return GuideInfoStruct(p.readString(), p.readString(), p.readString())
        }
        /**
         * The array is only allocated, and every slot starts as null.
         */
        fun createArray(size: Int): Array<GuideInfoStruct?> = arrayOfNulls(size)
        companion object {
            @JvmField var quickRedirect: ChangeQuickRedirect? = null
        }
    }
}
