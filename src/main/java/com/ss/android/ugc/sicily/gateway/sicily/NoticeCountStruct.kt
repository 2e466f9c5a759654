/*
 * NoticeCountStruct holds notice counts for a group, maps its fields from JSON through the Gson
 * names, and can be carried in an Android Parcel or through Java serialization. Each overridden
 * method first passes its arguments to PatchProxy.proxy with changeQuickRedirect; when the
 * returned result reports isSupported, the method returns that result and skips its own body.
 * writeToParcel and Creator.createFromParcel use one field order and one rule for nullable fields:
 * a presence int of 1 or 0, then the value only when the int is 1. Because the reader relies on
 * that layout, the two methods must always be changed together.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoticeCountStruct(
    @SerializedName("group")
    var group: Int = 0,

    @SerializedName("count")
    var count: Int = 0,

    @SerializedName("show_type")
    var showType: BadgeType? = null,

    @SerializedName("latest_time")
    var latestTime: Long? = null,

    @SerializedName("real_count")
    var realCount: Int? = null,

    @SerializedName("interactive_show_type")
    var interactiveShowType: InteractiveShowType? = null
) : Parcelable, Serializable {

    /**
     * Returns 0, so no special content flags are reported for these parcels.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 51429)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        return other is NoticeCountStruct &&
                this.group == other.group &&
                this.count == other.count &&
                this.showType == other.showType &&
                this.latestTime == other.latestTime &&
                this.realCount == other.realCount &&
                this.interactiveShowType == other.interactiveShowType
    }

    override fun hashCode(): Int {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51427)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // Fields are folded in declaration order with multiplier 31, and a null field counts as 0.
        // For example, group=1 and count=2 with the rest null give 1, 33, 1023, 31713, 983103,
        // 30476193.
        var result = group
        result = result * 31 + count
        result = result * 31 + (showType?.hashCode() ?: 0)
        result = result * 31 + (latestTime?.hashCode() ?: 0)
        result = result * 31 + (realCount?.hashCode() ?: 0)
        result = result * 31 + (interactiveShowType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51431)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "NoticeCountStruct(group=$group, count=$count, showType=$showType, latestTime=$latestTime," +
                " realCount=$realCount, interactiveShowType=$interactiveShowType)"
    }

    /**
     * group and count are always written with no flag. For example, showType null and latestTime 5
     * continue the parcel with the int 0, then the int 1 and the long 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 51432).isSupported) {
            return
        }
        parcel.writeInt(group)
        parcel.writeInt(count)
        // The enum is stored by its constant name, so renaming a BadgeType constant stops
        // createFromParcel from reading parcels that carry the old name.
        showType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        latestTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        realCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        interactiveShowType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    companion object {

        /**
         * Passed to every PatchProxy.proxy call in the outer class; the nested Creator has its own
         * separate field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The Android Parcel framework finds this field to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeCountStruct> = Creator()
    }

    class Creator : Parcelable.Creator<NoticeCountStruct> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): NoticeCountStruct {
            val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51426)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as NoticeCountStruct
            }
            // Arguments are read in exactly the order writeToParcel wrote them. A presence int of
            // 0 gives null and reads no value. valueOf throws IllegalArgumentException for a name
            // the enum no longer has.
            return NoticeCountStruct(
                parcel.readInt(),
                parcel.readInt(),

                if (parcel.readInt() != 0) BadgeType.valueOf(parcel.readString()!!) else null,

                if (parcel.readInt() != 0) parcel.readLong() else null,

                if (parcel.readInt() != 0) parcel.readInt() else null,

                if (parcel.readInt() != 0) InteractiveShowType.valueOf(parcel.readString()!!) else null

            )
        }

        /**
         * Returns size null slots, as Parcelable.Creator requires for typed array reads.
         */
        override fun newArray(size: Int): Array<NoticeCountStruct?> {
            return arrayOfNulls(size)
        }
    }
}
