/*
 * Pairs an optional Long promotion id with an optional nested SubIcon, mapped from the JSON keys
 * promot_id and promot_icon, and makes the pair parcelable. Each override first asks
 * PatchProxy.proxy with the companion's changeQuickRedirect and returns the proxied result when it
 * is supported. Both fields may be null, so the parcel format puts an Int flag before each value:
 * 1 means a value follows and 0 means nothing follows. writeToParcel and
 * PromotInfoCreator.createFromParcel must keep the same flag-then-value order for promotId and
 * then promotIcon.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromotInfo(
    @SerializedName("promot_id")
    var promotId: Long? = null,
    @SerializedName("promot_icon")
    var promotIcon: SubIcon? = null
): Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51843)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Equality compares promotIcon with SubIcon's own equals, and a null on both sides counts
        // as equal.
        if (this !== other) {
            if (other !is PromotInfo ||
                promotId != other.promotId ||
                promotIcon != other.promotIcon ) {
                    return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51842)
        if (result.isSupported) {
            return result.result as Int
        }
        // Null fields hash to 0, so with promotId = 2 and no icon the result is 31 * 2.hashCode()
        // + 0 = 62, since a Long's hash equals its value when the value fits in 32 bits.
        return 31 * promotId.hashCode() + promotIcon.hashCode()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51844)
        if (result.isSupported) {
            return result.result as String
        }
        return "PromotInfo(promotId=$promotId, promotIcon=$promotIcon)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (PatchProxy.proxy(
                arrayOf(parcel, flags),
                this@PromotInfo,
                changeQuickRedirect,
                false,
                51845
            ).isSupported
        ) {
            // When the patch handles writing, no flags are written either, so this method and the
            // creator must be patched together.
            return@with
        }
        // A present id writes 1 then the long, and a null id writes only 0, so a reader that
        // skipped the flag would misread everything after it.
        promotId?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        promotIcon?.let {
            writeInt(1)
            // The nested icon writes itself inline with flags 0, and the reader hands the same
            // parcel to SubIcon.CREATOR at this position.
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
    }

    object PromotInfoCreator : Parcelable.Creator<PromotInfo> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): PromotInfo = with(parcel) {
            val result = PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this@PromotInfoCreator,
                    changeQuickRedirect,
                    false,
                    51841
                )
            if (result.isSupported) {
                return@with result.result as PromotInfo
            }
            // Reading follows the write order: first the id flag, plus a long if the flag is
            // nonzero, then the icon flag, plus a SubIcon if that flag is nonzero.
            PromotInfo(
                if (readInt() != 0) readLong() else null,
                if (readInt() != 0) SubIcon.CREATOR.createFromParcel(this) else null
            )
        }

        /**
         * Returns an all-null array of the requested size, which Parcel fills when it reads arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<PromotInfo?> = arrayOfNulls(size)
    }

    companion object {
        // Hotfix redirect consulted by PatchProxy before the instrumented methods run
@JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
@JvmField
        val CREATOR: Parcelable.Creator<PromotInfo> = PromotInfoCreator
    }
}
