/*
 * Holds a nullable total count and a nullable visibility flag, which Gson reads from "total" and
 * "visible" and which pass through a Parcel. writeToParcel writes each field as a presence int
 * followed by its value only when the field is set. PrivateListSettingsCreator reads the fields in
 * the same order, total first, and restores null where the flag is 0. equals, hashCode, toString,
 * writeToParcel and createFromParcel each offer the call to PatchProxy first.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrivateListSettings(
    @SerializedName("total") var total: Int? = null,
    @SerializedName("visible") var visible: Boolean? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivateListSettings> = PrivateListSettingsCreator()

        // Hotfix redirect; when a patch supports a call, its result is returned instead.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51829)
        if (result.isSupported) {
            return result.result as Boolean
        }

        if (this === other) {
            return true
        }
        return other is PrivateListSettings
            && total == other.total
            && visible == other.visible
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51828)
        if (result.isSupported) {
            return result.result as Int
        }

        // The hash of an Int is its own value, so total is used directly. total=3 with
        // visible=null gives 3*31+0 = 93.
        var hash = total ?: 0
        hash = 31 * hash + (visible?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51831)
        if (result.isSupported) {
            return result.result as String
        }

        return "PrivateListSettings(total=$total, visible=$visible)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dest, flags),
                this,
                changeQuickRedirect,
                false,
                51832
            ).isSupported
        ) {
            return
        }

        // total=7 with visible=false writes the ints 1, 7, 1, 0, while both fields null write just
        // 0, 0.
        if (total != null) {
            dest.writeInt(1)
            dest.writeInt(total!!)
        } else {
            dest.writeInt(0)
        }
        if (visible != null) {
            dest.writeInt(1)
            dest.writeInt(if (visible!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

}

internal class PrivateListSettingsCreator : Parcelable.Creator<PrivateListSettings> {
    override fun createFromParcel(source: Parcel): PrivateListSettings {
        val result = PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 51827)
        if (result.isSupported) {
            return result.result as PrivateListSettings
        }

        // Total's flag and value are read before visible's pair, matching the write order.
        // Changing the order on one side only would shift every later read.
        val total = if (source.readInt() != 0) source.readInt() else null
        // A stored 0 reads back as false and any other value as true, but only after a non-zero
        // presence flag.
        val visible = if (source.readInt() != 0) source.readInt() != 0 else null
        return PrivateListSettings(total, visible)
    }

    override fun newArray(size: Int): Array<PrivateListSettings?> {
        return arrayOfNulls(size)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
