/*
 * Carries a song's partner links and identifiers, filled from JSON through the serialized field
 * names and passed between Android components as a Parcelable. writeToParcel writes the six
 * strings in declaration order, and the CREATOR reads them back in that same order into the
 * constructor, so the two sides must change together. Both paths first call the proxy with the
 * shared changeQuickRedirect field and skip their own body when it reports support.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExternalSongStruct(
    @SerializedName("h5_url")
    var h5Url: String? = "",
    @SerializedName("partner_name")
    var partnerName: String? = "",
    @SerializedName("partner_song_id")
    var partnerSongId: String? = "",
    @SerializedName("external_song_key")
    var externalSongKey: String? = "",
    @SerializedName("external_app_link")
    var externalAppLink: String? = null,
    @SerializedName("external_deep_link")
    var externalDeepLink: String? = null
) : Parcelable, Serializable {
    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the proxy reports the call as supported, nothing is written here.
        if (PatchProxy.proxy(
                arrayOf<Any?>(parcel, flags),
                this,
                changeQuickRedirect,
                false,
                50878
            ).isSupported
        ) {
            return
        }
        // Each write pairs with the readString at the same position in createFromParcel, and a
        // null field is written and read back as null.
        parcel.writeString(h5Url)
        parcel.writeString(partnerName)
        parcel.writeString(partnerSongId)
        parcel.writeString(externalSongKey)
        parcel.writeString(externalAppLink)
        parcel.writeString(externalDeepLink)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalSongStruct> = object : Parcelable.Creator<ExternalSongStruct> {
            override fun createFromParcel(parcel: Parcel): ExternalSongStruct {
                // If supported, the proxy's result is returned as is, cast to this type, and the
                // parcel is not read.
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this,
                    changeQuickRedirect,
                    false,
                    50869
                )
                if (result.isSupported) {
                    return result.result as ExternalSongStruct
                }
                return ExternalSongStruct(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ExternalSongStruct?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Shared by the instance and creator proxy calls.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
