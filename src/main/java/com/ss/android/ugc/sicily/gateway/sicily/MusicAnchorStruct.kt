/*
 * Holds three strings (schema URL, title and id), filled through Gson's SerializedName keys and
 * passed between Android components as a Parcelable. Also Serializable. The parcel layout is the
 * three strings in declaration order with no presence flags, because Parcel's writeString and
 * readString carry null themselves. Creator.fromParcel must read in the same order writeToParcel
 * writes. Both first let a PatchProxy patch handle the call when it reports support.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * schemaUrl defaults to an empty string, while title and id default to null. Whichever value is
 * set, including null, survives a parcel round trip.
 */
data class MusicAnchorStruct(
    @SerializedName("schema_url") var schemaUrl: String? = "",
    @SerializedName("title") var title: String? = null,
    @SerializedName("id") var id: String? = null
) : Parcelable, Serializable {

    companion object {
        // Hotfix hook; when set, a patch may take over the proxied methods.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<MusicAnchorStruct> = Creator()
    }

    class Creator : Parcelable.Creator<MusicAnchorStruct> {
        companion object {
            // Hotfix hook; when set, a patch may take over the proxied methods.
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        fun fromParcel(parcel: Parcel): MusicAnchorStruct {
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51313)
            if (result.isSupported) {
                return result.result as MusicAnchorStruct
            }

            // The arguments are positional and all of them are strings, so reading them in a
            // different order than writeToParcel writes would silently swap fields instead of
            // failing.
            return MusicAnchorStruct(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        fun createArray(size: Int) = arrayOfNulls<MusicAnchorStruct>(size)

        override fun createFromParcel(parcel: Parcel): MusicAnchorStruct {
            return fromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MusicAnchorStruct?> = createArray(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * When the patch reports the call as supported, the patch has done the writing and this method
     * returns before writing anything.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51320)
            .isSupported
        ) {
            return
        }

        parcel.writeString(schemaUrl)
        parcel.writeString(title)
        parcel.writeString(id)
    }
}
