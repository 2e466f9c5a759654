/*
 * Holds a disclaimer's title and content, filled from JSON by Gson under the annotated keys, and
 * moves between Android components as a Parcel. writeToParcel and readFromParcel must stay in
 * step: both handle title first, then content, each as one string.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 免责声明的结构体
 */
data class DisclaimerStruct(
    @SerializedName("title") var title: String? = "",
    @SerializedName("content") var content: String? = ""
) : Parcelable, Serializable {

    /**
     * Zero means no file descriptors are carried in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the hotfix proxy reports the call as supported, nothing is written here.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 50849).isSupported) {
            return
        }
        parcel.writeString(title)
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<DisclaimerStruct> {
        override fun createFromParcel(parcel: Parcel): DisclaimerStruct {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<DisclaimerStruct?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): DisclaimerStruct {
            // A supported proxy result replaces normal reading and is cast and returned as is.
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50842)
            if (result.isSupported) {
                return result.result as DisclaimerStruct
            }
            // A null title written earlier comes back as null, not as the empty-string default.
            val title=parcel.readString()
            val content=parcel.readString()
            return DisclaimerStruct(title=title, content=content)
        }

        fun createArray(size: Int): Array<DisclaimerStruct?> {
            return arrayOfNulls(size)
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
