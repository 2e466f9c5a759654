/*
 * Holds the optional parameters of a request for a user's conversation list (sort order, cursor,
 * conversation type, limit, role filters and whether removed groups are included), which Gson maps
 * to the snake_case keys and which can also travel through an Android Parcel. Every overridden
 * method first calls PatchProxy.proxy with its own number and the companion's changeQuickRedirect,
 * and returns the proxy's result instead of running its body when isSupported is true.
 * writeToParcel and the nested creator's readFromParcel must stay in step: each field is written
 * as an int presence flag, followed by its value only when the field is non-null, and read back in
 * the same order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All seven properties are nullable and default to null, so a body built with no arguments parcels
 * as seven zero flags and nothing else.
 */
data class GetUserConversationListRequestBody(
    @SerializedName("sort_type")
    var sortType: GroupSortOrder? = null,
    @SerializedName("cursor")
    var cursor: Long? = null,
    @SerializedName("con_type")
    var conType: ChatType? = null,
    @SerializedName("limit")
    var limit: Long? = null,
    @SerializedName("include_role")
    var includeRole: Int? = null,
    @SerializedName("exclude_role")
    var excludeRole: Int? = null,
    @SerializedName("include_removed_group")
    var includeRemovedGroup: Boolean? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        // When the proxy result is supported, its value is cast to Boolean, so whatever PatchProxy
        // returns for this number must be a Boolean.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 51012)
        if (!proxyResult.isSupported) {
            return if (this === other) true else other is GetUserConversationListRequestBody && sortType == other.sortType && cursor == other.cursor && conType == other.conType && limit == other.limit && includeRole == other.includeRole && excludeRole == other.excludeRole && includeRemovedGroup == other.includeRemovedGroup
        } else return proxyResult.result as Boolean

    }

    override fun hashCode(): Int {
        // With all fields null, the body below yields 0. With only cursor = 5, the result is 5
        // multiplied by 31 five more times (once for each later field), which is 143145755.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 51011)
        if (!proxyResult.isSupported) {
            return ((((((((sortType?.hashCode() ?: 0) * 31 + (cursor?.hashCode() ?: 0)) * 31 + (conType?.hashCode()
                ?: 0)) * 31 + (limit?.hashCode() ?: 0)) * 31 + (includeRole?.hashCode() ?: 0)) * 31 + (excludeRole?.hashCode()
                ?: 0)) * 31) + (includeRemovedGroup?.hashCode() ?: 0))
        } else return proxyResult.result as Int

    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 51014)
        if (!proxyResult.isSupported) {
            return "GetUserConversationListRequestBody(sortType=$sortType, cursor=$cursor, conType=$conType, limit=$limit, includeRole=$includeRole, excludeRole=$excludeRole, includeRemovedGroup=$includeRemovedGroup)"
        } else return proxyResult.result as String

    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, i), this, changeQuickRedirect, false, 51015).isSupported)
            return

        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null. The
        // same pattern repeats for every field below.
        val sortType = this.sortType
        if (sortType != null) {
            parcel.writeInt(1)
            // The enum is stored by constant name, and the reader rebuilds it with valueOf. An
            // unknown name makes valueOf throw IllegalArgumentException.
            parcel.writeString(sortType.name)
        } else {
            parcel.writeInt(0)
        }

        val cursor = this.cursor
        if (cursor != null) {
            parcel.writeInt(1)
            parcel.writeLong(cursor)
        } else {
            parcel.writeInt(0)
        }

        val conType = this.conType
        if (conType != null) {
            parcel.writeInt(1)
            parcel.writeString(conType.name)
        } else {
            parcel.writeInt(0)
        }

        val limit = this.limit
        if (limit != null) {
            parcel.writeInt(1)
            parcel.writeLong(limit)
        } else {
            parcel.writeInt(0)
        }

        val includeRole = this.includeRole
        if (includeRole != null) {
            parcel.writeInt(1)
            parcel.writeInt(includeRole)
        } else {
            parcel.writeInt(0)
        }

        val excludeRole = this.excludeRole
        if (excludeRole != null) {
            parcel.writeInt(1)
            parcel.writeInt(excludeRole)
        } else {
            parcel.writeInt(0)
        }

        val includeRemovedGroup = this.includeRemovedGroup
        if (includeRemovedGroup != null) {
            parcel.writeInt(1)
            // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false. The
            // reader treats any nonzero second int as true.
            parcel.writeInt(if (includeRemovedGroup) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class; the nested creator passes its own
         * quickRedirect instead.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<GetUserConversationListRequestBody> = GetUserConversationListRequestBodyCreator()
    }

    class GetUserConversationListRequestBodyCreator : Parcelable.Creator<GetUserConversationListRequestBody> {
        override fun createFromParcel(parcel: Parcel): GetUserConversationListRequestBody {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<GetUserConversationListRequestBody?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): GetUserConversationListRequestBody {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, quickRedirect, false, 51009)
            if (!proxyResult.isSupported) {
                // Kotlin evaluates constructor arguments left to right, so the reads follow the
                // write order: flag then value for sortType, cursor, conType, limit, includeRole,
                // excludeRole and includeRemovedGroup. A flag of 0 yields null without reading a
                // value.
                return GetUserConversationListRequestBody(if (parcel.readInt() == 0) null else GroupSortOrder.valueOf(parcel.readString()!!), if (parcel.readInt() == 0) null else parcel.readLong(), if (parcel.readInt() == 0) null else ChatType.valueOf(parcel.readString()!!), if (parcel.readInt() == 0) null else parcel.readLong(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            } else return proxyResult.result as GetUserConversationListRequestBody

        }

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        fun createArray(size: Int) = arrayOfNulls<GetUserConversationListRequestBody>(size)
    }
}
