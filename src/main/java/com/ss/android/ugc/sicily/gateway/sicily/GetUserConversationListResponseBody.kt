/*
 * Carries one page of a conversation-list response: the conversations, whether more remain, and
 * the cursor for the next page, mapped by Gson to list, has_more and next_cursor and also
 * parcelable. As in the request body, each overridden method returns the PatchProxy.proxy result
 * when it is supported. writeToParcel and readFromParcel share one layout: a presence flag per
 * field, with the list written as an element count followed by each ConversationInfoV2 in its own
 * parcel format.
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
 * Only list has a non-null default, an empty ArrayList. An explicit null still survives a parcel
 * round trip through its 0 flag, while an empty list writes 1 then 0 and reads back as an empty
 * ArrayList.
 */
data class GetUserConversationListResponseBody(
    @SerializedName("list")
    var list: List<ConversationInfoV2>? = ArrayList(),
    @SerializedName("has_more")
    var hasMore: Boolean? = null,
    @SerializedName("next_cursor")
    var nextCursor: Long? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 51019)
        if (!proxyResult.isSupported) {
            return if (this === other) true else other is GetUserConversationListResponseBody && list == other.list && hasMore == other.hasMore && nextCursor == other.nextCursor
        } else return proxyResult.result as Boolean

    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 51018)
        if (!proxyResult.isSupported) {
            // Example: list null, hasMore null and nextCursor = 7 give ((0 * 31 + 0) * 31 + 7) =
            // 7.
            return ((((list?.hashCode() ?: 0) * 31 + (hasMore?.hashCode() ?: 0)) * 31 + (nextCursor?.hashCode()
                ?: 0)))
        } else return proxyResult.result as Int

    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 51021)
        if (!proxyResult.isSupported) {
            return "GetUserConversationListResponseBody(list=$list, hasMore=$hasMore, nextCursor=$nextCursor)"
        } else return proxyResult.result as String

    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, i), this, changeQuickRedirect, false, 51022).isSupported)
            return

        val list = this.list
        if (list != null) {
            parcel.writeInt(1)
            // The count is required because the reader loops exactly that many times. No per-item
            // flag is written, since the element type is non-null.
            parcel.writeInt(list.size)
            for (item in list) {
                // Each item writes itself straight into the same parcel, so its layout must match
                // what ConversationInfoV2.CREATOR reads back.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        val hasMore = this.hasMore
        if (hasMore != null) {
            parcel.writeInt(1)
            // hasMore is encoded the same way as a Boolean in the request body: flag, then 1 or 0.
            parcel.writeInt(if (hasMore) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        val nextCursor = this.nextCursor
        if (nextCursor != null) {
            parcel.writeInt(1)
            parcel.writeLong(nextCursor)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<GetUserConversationListResponseBody> = GetUserConversationListResponseBodyCreator()
    }

    class GetUserConversationListResponseBodyCreator : Parcelable.Creator<GetUserConversationListResponseBody> {
        override fun createFromParcel(parcel: Parcel): GetUserConversationListResponseBody {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<GetUserConversationListResponseBody?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): GetUserConversationListResponseBody {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, quickRedirect, false, 51016)
            if (!proxyResult.isSupported) {
                // For the list, the code reads the flag, then the count, pre-sizes an ArrayList to
                // that count, and fills it with count calls to ConversationInfoV2.CREATOR. The
                // hasMore and nextCursor reads follow afterwards, in write order.
                return GetUserConversationListResponseBody(if (parcel.readInt() == 0) null else parcel.readInt().let { count -> java.util.ArrayList<ConversationInfoV2>(count).apply { repeat(count) { add(ConversationInfoV2.CREATOR.createFromParcel(parcel)) } } }, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readLong())
            } else return proxyResult.result as GetUserConversationListResponseBody

        }

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        fun createArray(size: Int) = arrayOfNulls<GetUserConversationListResponseBody>(size)
    }
}
