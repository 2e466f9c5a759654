/*
 * Pairs a mention type with a read badge count, under the JSON keys "message_type" and
 * "read_badge_count". It has the same layout as MuteBadgeCountInfo, but its fields, JSON keys and
 * PatchProxy integers are its own. Each method, and the messageType setter, asks PatchProxy first
 * and returns early when the result reports isSupported. A parcel holds the type's enum name
 * followed by readReadBadgeCount's int, and MuteReadBadgeCountInfoCreator reads them back in that
 * same order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MuteReadBadgeCountInfo(
    messageType: MentionType? = MentionType.TYPE_MENTION,
    readBadgeCount: Int = 0) : Parcelable, Serializable {
    /**
     * Later writes go through the PatchProxy check in this setter; the constructor value is stored
     * without it. readBadgeCount has no custom setter and is assigned directly.
     */
    @SerializedName("message_type")
    var messageType: MentionType? = messageType
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 51399).isSupported) {
                return
            }
            field = value
        }

    @SerializedName("read_badge_count")
    var readBadgeCount: Int = readBadgeCount

    /**
     * With component1 and component2, a caller can write val (type, read) = info.
     */
    operator fun component1(): MentionType? = messageType

    operator fun component2(): Int = readBadgeCount

    /**
     * Arguments that are left out keep the receiver's values, so copy(readBadgeCount = 0) resets
     * only the count.
     */
    fun copy(messageType: MentionType? = this.messageType, readBadgeCount: Int = this.readBadgeCount): MuteReadBadgeCountInfo {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(messageType, readBadgeCount), this, changeQuickRedirect, false, 51402)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as MuteReadBadgeCountInfo
        }
        return MuteReadBadgeCountInfo(messageType, readBadgeCount)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51398)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is MuteReadBadgeCountInfo) return false


        // Equality needs both the same type and the same read count. Objects with equal fields but
        // different identity still compare equal.
        if (messageType != other.messageType) return false
        if (readBadgeCount != other.readBadgeCount) return false
        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51397)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // Each field is folded in with factor 31. For a null type and a count of 2, the hash is 31
        // * 0 + 2 = 2.
        var result = messageType?.hashCode() ?: 0
        result = 31 * result + readBadgeCount.hashCode()
        return result
    }

    override fun toString(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51401)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "MuteReadBadgeCountInfo(messageType=$messageType, readBadgeCount=$readBadgeCount)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags),
                this, changeQuickRedirect, false, 51403).isSupported) {
            return
        }
        // Stores the enum name rather than an ordinal, and readFromParcel parses it back with
        // MentionType.valueOf. A null messageType makes !! throw here.
        parcel.writeString(messageType!!.name)
        parcel.writeInt(readBadgeCount)
    }

    class MuteReadBadgeCountInfoCreator : Parcelable.Creator<MuteReadBadgeCountInfo> {
        override fun createFromParcel(parcel: Parcel): MuteReadBadgeCountInfo {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MuteReadBadgeCountInfo?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): MuteReadBadgeCountInfo {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel), this, redirect, false, 51396)
            if (proxy.isSupported) {
                return proxy.result as MuteReadBadgeCountInfo
            }
            // The string must be read before the int to match writeToParcel. A missing string
            // fails at !!, and an unknown name fails in valueOf.
            return MuteReadBadgeCountInfo(MentionType.valueOf(parcel.readString()!!),
                parcel.readInt())
        }

        /**
         * newArray uses this to build an all-null array of the requested size, for Parcel to fill.
         */
        fun createArray(size: Int): Array<MuteReadBadgeCountInfo?> {
            return arrayOfNulls(size)
        }


        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android reads this static CREATOR field when it rebuilds the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MuteReadBadgeCountInfo> = MuteReadBadgeCountInfoCreator()
    }
}
