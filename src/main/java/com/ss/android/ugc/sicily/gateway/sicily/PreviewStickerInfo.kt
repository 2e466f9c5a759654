/*
 * Holds a nullable sticker-availability flag and a nullable day count, which Gson reads from
 * "sticker_available" and "unavailable_days" and which pass through a Parcel. For each field,
 * writeToParcel writes a presence int and then the value only when it is present.
 * PreviewStickerInfoCreator reads the fields back in the same order, so null survives the round
 * trip and stays distinct from false or 0. equals, hashCode, toString, writeToParcel and
 * createFromParcel each offer the call to PatchProxy first.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields default to null, so an absent JSON key stays distinguishable from false or 0.
 */
data class PreviewStickerInfo(
    @SerializedName("sticker_available") var stickerAvailable: Boolean? = null,
    @SerializedName("unavailable_days") var unavailableDays: Long? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewStickerInfo> = PreviewStickerInfoCreator()

        // Hotfix redirect; when a patch supports a call, its result is returned instead.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51822)
        if (result.isSupported) {
            return result.result as Boolean
        }

        if (this === other) {
            return true
        }
        return other is PreviewStickerInfo
            && stickerAvailable == other.stickerAvailable
            && unavailableDays == other.unavailableDays
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51821)
        if (result.isSupported) {
            return result.result as Int
        }

        // Null fields add 0, so two instances with both fields null hash alike and compare equal.
        var hash = stickerAvailable?.hashCode() ?: 0
        hash = 31 * hash + (unavailableDays?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51824)
        if (result.isSupported) {
            return result.result as String
        }

        return "PreviewStickerInfo(stickerAvailable=$stickerAvailable, unavailableDays=$unavailableDays)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dest, flags),
                this,
                changeQuickRedirect,
                false,
                51825
            ).isSupported
        ) {
            return
        }

        // The Boolean is stored as the int 1 or 0 after its flag. For stickerAvailable=true and
        // unavailableDays=null, the parcel holds the ints 1, 1, 0.
        if (stickerAvailable != null) {
            dest.writeInt(1)
            dest.writeInt(if (stickerAvailable!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // The long follows its own flag, so the reader must check that flag before calling
        // readLong.
        if (unavailableDays != null) {
            dest.writeInt(1)
            dest.writeLong(unavailableDays!!)
        } else {
            dest.writeInt(0)
        }
    }

}

internal class PreviewStickerInfoCreator : Parcelable.Creator<PreviewStickerInfo> {
    override fun createFromParcel(source: Parcel): PreviewStickerInfo {
        val result = PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 51820)
        if (result.isSupported) {
            return result.result as PreviewStickerInfo
        }

        // The first int is the presence flag and the second is the value, so any non-zero value
        // reads back as true.
        val stickerAvailable = if (source.readInt() != 0) source.readInt() != 0 else null
        // Tracing the 1, 1, 0 example, the day flag is 0, so no long is read and unavailableDays
        // becomes null.
        val unavailableDays = if (source.readInt() != 0) source.readLong() else null
        return PreviewStickerInfo(stickerAvailable, unavailableDays)
    }

    override fun newArray(size: Int): Array<PreviewStickerInfo?> {
        return arrayOfNulls(size)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
