/*
 * Carries a string id, a name, an optional cover UrlStruct and an optional Long time, mapped from
 * JSON keys by @SerializedName and sent across Android components as a Parcel. The two strings go
 * through writeString, which encodes null on its own, while the cover and the Long each get an int
 * presence flag (1 or 0) before the value. ImSimpleChallengeStructCreator.createFromParcel must
 * read in exactly the order writeToParcel writes: cid, chaName, cover flag and cover, time flag
 * and time. Every overridden method first asks PatchProxy.proxy and returns its result when
 * isSupported is true, skipping the ordinary body.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImSimpleChallengeStruct(
        @SerializedName("cid")
        var cid: String? = null,
        @SerializedName("cha_name")
        var chaName: String? = null,
        @SerializedName("cover_item")
        var coverItem: UrlStruct? = null,
        @SerializedName("last_visit_time")
        var lastVisitTime: Long? = null
) : Parcelable, Serializable {

    class ImSimpleChallengeStructCreator : Parcelable.Creator<ImSimpleChallengeStruct> {
        override fun createFromParcel(source: Parcel): ImSimpleChallengeStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 51106)
            if (result.isSupported) {
                return result.result as ImSimpleChallengeStruct
            }
            val cid: String?
            val chaName: String?
            val coverItem: UrlStruct?
            val lastVisitTime: Long?
            cid = source.readString()
            chaName = source.readString()
            // When the cover flag is nonzero, UrlStruct.CREATOR consumes the cover's fields before
            // the time flag is read.
            coverItem = if (source.readInt() != 0) UrlStruct.CREATOR.createFromParcel(source) else null
            // A flag of 0 yields null and no long is read; the sequence flag 1 then 42 gives
            // lastVisitTime = 42.
            lastVisitTime = if (source.readInt() != 0) source.readLong() else null
            return ImSimpleChallengeStruct(cid, chaName, coverItem, lastVisitTime)
        }

        override fun newArray(size: Int): Array<ImSimpleChallengeStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When the proxy result is supported, the whole write is replaced and nothing from this
        // body reaches dest.
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 51111).isSupported) {
            return
        }
        dest.writeString(cid)
        dest.writeString(chaName)
        if (coverItem != null) {
            dest.writeInt(1)
            // The !! reads the var property again, because a mutable property is not smart-cast by
            // the null check above.
            coverItem!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (lastVisitTime != null) {
            dest.writeInt(1)
            dest.writeLong(lastVisitTime!!)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImSimpleChallengeStruct> = ImSimpleChallengeStructCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51107)
        if (result.isSupported) {
            return result.result as Int
        }
        // Folds the four fields in declaration order with the multiplier 31; with cid, chaName and
        // coverItem null and lastVisitTime = 5 the result is ((0 * 31 + 0) * 31 + 0) * 31 + 5 = 5,
        // since a small non-negative Long hashes to its own value.
        var result1: Int = if (cid != null) cid.hashCode() else 0
        result1 = 31 * result1 + (if (chaName != null) chaName.hashCode() else 0)
        result1 = 31 * result1 + (coverItem?.hashCode() ?: 0)
        result1 = 31 * result1 + (lastVisitTime?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51110)
        if (result.isSupported) {
            return result.result as String
        }
        // Null fields appear as the text null in the result.
        return "ImSimpleChallengeStruct(cid=" + cid + ", chaName=" + chaName + ", coverItem=" + coverItem + ", lastVisitTime=" + lastVisitTime + ")"
    }

    override
    fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51108)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is ImSimpleChallengeStruct) return false
        // Fields are compared in declaration order with null-safe ==, and the cover through
        // UrlStruct's own equals, matching the fields used by hashCode.
        return cid == other.cid && chaName == other.chaName && coverItem == other.coverItem && lastVisitTime == other.lastVisitTime
    }
}
