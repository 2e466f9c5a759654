/*
 * Carries download permission settings from JSON under the annotated keys and parcels them so that
 * each nullable field keeps null distinct from a value. writeToParcel emits, in field order, a
 * flag-and-value pair for each Boolean or Int and a plain string for the tips. readFromParcel
 * consumes exactly the same sequence, so any field added, removed or reordered must be changed in
 * both methods together.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 下载权限相关的结构体
 */
data class DownloadPermissionInfo(
    @SerializedName("total_disable_download") var totalDisableDownload: Boolean? = null,
    @SerializedName("disable_download_tips") var disableDownloadTips: String? = null,
    @SerializedName("prevent_download_type") var preventDownloadType: Int? = null,
    @SerializedName("prevent_download") var preventDownload: Boolean? = null,
    @SerializedName("allow_download") var allowDownload: Boolean? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A supported proxy result skips all the writing below.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 50856).isSupported) {
            return
        }
        // Each nullable value is written as a presence flag followed by the value
        val totalDisableDownload = totalDisableDownload
        // Example: false writes 1 then 0, true writes 1 then 1, and null writes only 0, so a null
        // field takes one int and a set field takes two.
        if (totalDisableDownload != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (totalDisableDownload) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The tips need no flag because writeString and readString carry null through themselves.
        parcel.writeString(disableDownloadTips)
        val preventDownloadType = preventDownloadType
        if (preventDownloadType != null) {
            parcel.writeInt(1)
            parcel.writeInt(preventDownloadType)
        } else {
            parcel.writeInt(0)
        }
        val preventDownload = preventDownload
        if (preventDownload != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (preventDownload) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val allowDownload = allowDownload
        if (allowDownload != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (allowDownload) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DownloadPermissionInfo> {
        override fun createFromParcel(parcel: Parcel): DownloadPermissionInfo {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<DownloadPermissionInfo?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): DownloadPermissionInfo {
            // When the proxy reports support, its result is cast and returned and the parcel is
            // left unread.
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50851)
            if (result.isSupported) {
                return result.result as DownloadPermissionInfo
            }
            // The flag is read first, and the value int is read only when the flag is nonzero, so
            // a null field consumes one int; any nonzero value int reads back as true.
            val totalDisableDownload = if (parcel.readInt() != 0) parcel.readInt()!=0 else null
            val disableDownloadTips=parcel.readString()
            // The type keeps the exact int that was written, including zero or negative values.
            val preventDownloadType = if (parcel.readInt() != 0) parcel.readInt() else null
            val preventDownload = if (parcel.readInt() != 0) parcel.readInt()!=0 else null
            val allowDownload = if (parcel.readInt() != 0) parcel.readInt()!=0 else null
            return DownloadPermissionInfo(
                totalDisableDownload = totalDisableDownload,
                disableDownloadTips=disableDownloadTips,
                preventDownloadType = preventDownloadType,
                preventDownload = preventDownload,
                allowDownload = allowDownload
            )
        }

        /**
         * Returns size null slots; a negative size throws.
         */
        fun createArray(size: Int): Array<DownloadPermissionInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Passed to both proxy calls in this class; it starts null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
