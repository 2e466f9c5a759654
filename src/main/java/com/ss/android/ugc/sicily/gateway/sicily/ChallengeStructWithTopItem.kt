/*
 * Bundles a ChallengeStruct with an optional list of SicilyStruct items and a totalVv string; Gson
 * fills it from JSON, and it can cross Android component boundaries as a Parcelable. writeToParcel
 * writes the challenge first, then a presence flag, the item count and each item, and finally the
 * string. readStruct reads the same sequence back through ChallengeStruct.CREATOR and
 * SicilyStruct.CREATOR. The flag lets a null list come back as null, kept apart from an empty
 * list. Methods that call PatchProxy hand the call to a loaded hotfix first when one handles it.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ChallengeStructWithTopItem(

    @SerializedName("ch_info") var chInfo: ChallengeStruct?,
    @SerializedName("top_items") var topItems: List<SicilyStruct>? = ArrayList(),
    @SerializedName("total_vv") var totalVv: String? = ""
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50646).isSupported) return

        // chInfo must be non-null here, or !! throws NullPointerException. The nested struct is
        // written inline with no flag of its own, because the reader always expects a challenge
        // first.
        this.chInfo!!.writeToParcel(dest, 0)
        // Presence flag, then the size and the items.
        val items = this.topItems
        // Example: a two-item list writes 1, 2 and then both items; an empty list writes 1, 0; a
        // null list writes only 0.
        if (items != null) {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.totalVv)
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50643)
        if (proxyResult.isSupported) return proxyResult.result as Boolean

        if (this === other) return true

        // List == compares element by element, so two separate lists with equal items in the same
        // order are equal.
        return other is ChallengeStructWithTopItem && chInfo == other.chInfo && topItems == other.topItems && totalVv == other.totalVv
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50642)
        if (proxyResult.isSupported) return proxyResult.result as Int

        // Same 31-multiplier folding as the other structs, with a null field counting as 0.
        var result = chInfo?.hashCode() ?: 0
        result = result * 31 + (topItems?.hashCode() ?: 0)
        result = result * 31 + (totalVv?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50645)
        if (proxyResult.isSupported) return proxyResult.result as String

        return "ChallengeStructWithTopItem(" +
            "chInfo=$chInfo, topItems=$topItems, totalVv=$totalVv" +
            ")"
    }

    companion object {
        // Hotfix hook: a loaded patch may take over the guarded methods.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = ChallengeStructWithTopItemCreator()
    }

    class ChallengeStructWithTopItemCreator : Parcelable.Creator<ChallengeStructWithTopItem> {
        override fun createFromParcel(source: Parcel): ChallengeStructWithTopItem {
            return readStruct(source)
        }

        override fun newArray(size: Int): Array<ChallengeStructWithTopItem?> {
            return newStructArray(size)
        }

        fun readStruct(source: Parcel): ChallengeStructWithTopItem {
            val proxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50641)
            if (proxyResult.isSupported) return proxyResult.result as ChallengeStructWithTopItem
            // The challenge is read unconditionally, matching the writer, which never skips it.
            val chInfo = ChallengeStruct.CREATOR.createFromParcel(source)
            val topItems: ArrayList<SicilyStruct>?
            if (source.readInt() != 0) {
                // When the count is 0, the loop body never runs and the result is an empty list,
                // not null.
                var count = source.readInt()
                // Sizing the list up front avoids regrowing it while items are added.
                topItems = ArrayList(count)
                while (count != 0) {
                    topItems.add(SicilyStruct.CREATOR.createFromParcel(source))
                    count--
                }
            } else {
                topItems = null
            }
            // totalVv is read last because the writer writes it after the list.
            val totalVv = source.readString()
            return ChallengeStructWithTopItem(
                chInfo,
                topItems,
                totalVv
            )
        }

        fun newStructArray(size: Int) = arrayOfNulls<ChallengeStructWithTopItem>(size)

        companion object {
            // This is the creator's own hook; readStruct passes this one, not the outer struct's,
            // to PatchProxy.
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
