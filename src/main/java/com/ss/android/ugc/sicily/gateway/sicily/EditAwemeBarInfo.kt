/*
 * Carries a button status and two toast texts from JSON and across Parcels. writeToParcel emits
 * the status as a flag-and-value pair, then buttonToast, then barToast. readFromParcel reads them
 * back in that same order, so the two methods must change together or every later field is
 * misread.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 编辑作品栏相关的结构体
 */
/**
 * buttonStatus：按钮状态
 * buttonToast：按钮的toast文案
 * barToast：作品栏文案
 */
data class EditAwemeBarInfo(
    @SerializedName("button_status") var buttonStatus: Int? = null,
    @SerializedName("button_toast") var buttonToast: String? = null,
    @SerializedName("bar_toast") var barToast: String? = null
) : Parcelable, Serializable {

    /**
     * Zero means no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A supported proxy result skips the writing below.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 50866).isSupported) {
            return
        }
        // The nullable status is written as a presence flag followed by the value
        val buttonStatus = buttonStatus
        // Example: status 3 writes 1 then 3, status 0 writes 1 then 0, and null writes 0 alone, so
        // 0 and null stay distinct in the parcel.
        if (buttonStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttonStatus)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(buttonToast)
        parcel.writeString(barToast)
    }

    companion object CREATOR : Parcelable.Creator<EditAwemeBarInfo> {
        override fun createFromParcel(parcel: Parcel): EditAwemeBarInfo {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<EditAwemeBarInfo?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): EditAwemeBarInfo {
            // When the proxy reports support, its result is cast and returned and the parcel is
            // left unread.
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50860)
            if (result.isSupported) {
                return result.result as EditAwemeBarInfo
            }
            // Only a nonzero flag triggers the second read; a flagged status of 0 comes back as 0,
            // not null.
            val buttonStatus =if (parcel.readInt() != 0) parcel.readInt() else null
            val buttonToast = parcel.readString()
            val barToast = parcel.readString()
            return EditAwemeBarInfo(
                buttonStatus=buttonStatus,
                buttonToast=buttonToast,
                barToast=barToast
            )
        }

        /**
         * Returns size null slots; a negative size throws.
         */
        fun createArray(size: Int): Array<EditAwemeBarInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Handed to both proxy calls in this class; it starts null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
