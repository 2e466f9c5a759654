/*
 * Holds a mention type together with a badge count. Gson maps the two fields to the JSON keys
 * "message_type" and "badge_count", and the class can be passed between Android components as a
 * Parcelable. The component functions, copy, equals, hashCode and toString are written out by hand
 * in the shape of a data class. Each method here, and the messageType setter, first calls
 * PatchProxy with changeQuickRedirect; when the result reports isSupported, its result is used and
 * the body is skipped. writeToParcel and the nested creator's readFromParcel must agree on field
 * order: the type's name string, then the count.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MuteBadgeCountInfo(
    messageType: MentionType? = MentionType.TYPE_MENTION,
    badgeCount: Int = 0) : Parcelable, Serializable {
    /**
     * Only assignments made after construction pass through this setter and its PatchProxy check.
     * The initializer from the constructor parameter writes the backing field directly.
     */
    @SerializedName("message_type")
    var messageType: MentionType? = messageType
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 51391).isSupported) {
                return
            }
            field = value
        }

    @SerializedName("badge_count")
    var badgeCount: Int = badgeCount

    /**
     * component1 and component2 allow destructuring, as in val (type, count) = info.
     */
    operator fun component1(): MentionType? = messageType

    operator fun component2(): Int = badgeCount

    /**
     * Each parameter defaults to the current value, so copy(badgeCount = 3) keeps messageType and
     * replaces only the count.
     */
    fun copy(messageType: MentionType? = this.messageType, badgeCount: Int = this.badgeCount): MuteBadgeCountInfo {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(messageType, badgeCount), this, changeQuickRedirect, false, 51388)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as MuteBadgeCountInfo
        }
        return MuteBadgeCountInfo(messageType, badgeCount)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51390)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is MuteBadgeCountInfo) return false


        // MentionType is compared with ==, so two distinct instances with the same type and count
        // are equal.
        if (messageType != other.messageType) return false
        if (badgeCount != other.badgeCount) return false
        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51387)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // A null messageType counts as 0, so a null type with badgeCount 5 hashes to 31 * 0 + 5 =
        // 5.
        var result = messageType?.hashCode() ?: 0
        result = 31 * result + badgeCount.hashCode()
        return result
    }

    override fun toString(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51392)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "MuteBadgeCountInfo(messageType=$messageType, badgeCount=$badgeCount)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags),
                this, changeQuickRedirect, false, 51393).isSupported) {
            return
        }
        // The enum is written by its name, which readFromParcel turns back into a constant with
        // valueOf. messageType must be non-null here, or !! throws a NullPointerException.
        parcel.writeString(messageType!!.name)
        parcel.writeInt(badgeCount)
    }

    class MuteBadgeCountInfoCreator : Parcelable.Creator<MuteBadgeCountInfo> {
        override fun createFromParcel(parcel: Parcel): MuteBadgeCountInfo {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MuteBadgeCountInfo?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): MuteBadgeCountInfo {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel), this, redirect, false, 51386)
            if (proxy.isSupported) {
                return proxy.result as MuteBadgeCountInfo
            }
            // Fields are read in the order writeToParcel wrote them. valueOf throws
            // IllegalArgumentException if the string matches no MentionType constant.
            return MuteBadgeCountInfo(MentionType.valueOf(parcel.readString()!!),
                parcel.readInt())
        }

        fun createArray(size: Int): Array<MuteBadgeCountInfo?> {
            return arrayOfNulls(size)
        }


        companion object {
            /**
             * This is separate from the outer class's changeQuickRedirect; only readFromParcel
             * passes it to PatchProxy.
             */
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<MuteBadgeCountInfo> = MuteBadgeCountInfoCreator()
    }
}
