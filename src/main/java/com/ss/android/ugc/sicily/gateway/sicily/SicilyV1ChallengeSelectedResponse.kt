/*
 * Holds a response made of a status code and message, a list of ChallengeStructWithTopItem and the
 * paging values hasMore, total and cursor. Gson fills it from the SerializedName keys, and it
 * travels between components as a Parcelable. writeToParcel and the nested creator's
 * createFromParcel share one field order, so the two must change together. Nullable values go into
 * the parcel as a presence int followed by the value. Each overridden method first passes its
 * arguments to PatchProxy.proxy with the shared changeQuickRedirect and a fixed id, and returns
 * the proxied result whenever it reports isSupported; its own body runs only otherwise.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyV1ChallengeSelectedResponse(
    @SerializedName("status_code")
    var statusCode: Int = 0,
    @SerializedName("status_msg")
    var statusMsg: String? = null,
    @SerializedName("challenges")
    var challenges: MutableList<ChallengeStructWithTopItem>? = mutableListOf(),

    @SerializedName("has_more")
    var hasMore: Boolean = false,

    @SerializedName("total")
    var total: Int? = null,

    @SerializedName("cursor")
    var cursor: Int? = null
): Parcelable, Serializable {

    companion object {
        /**
         * Passed to PatchProxy.proxy by every method of this class; JvmField makes it a public
         * static field that code outside the class can assign.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Exposed as a static field named CREATOR, which is where Android's Parcelable machinery
         * looks to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SicilyV1ChallengeSelectedResponse> = ChallengeSelectedResponseCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val patchRstBegin = PatchProxy.proxy(arrayOf(
            other
        ), this, changeQuickRedirect, false, 52679);
        // When the proxy reports isSupported, its result replaces the whole comparison below.
        if (patchRstBegin.isSupported) {
            return patchRstBegin.result as Boolean;
        }
        if (this === other) return true
        if (other !is SicilyV1ChallengeSelectedResponse) return false

        if (statusCode != other.statusCode) return false
        if (statusMsg != other.statusMsg) return false
        // List equality compares elements pairwise in order, so the same challenges in a different
        // order do not match; two null lists do match.
        if (challenges != other.challenges) return false
        if (hasMore != other.hasMore) return false
        if (total != other.total) return false
        return cursor == other.cursor
    }

    override fun hashCode(): Int {
        val patchRstBegin = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52677);
        if (patchRstBegin.isSupported) {
            return patchRstBegin.result as Int;
        }
        // Example: statusCode 0, every nullable field null and hasMore true gives 0, 0, 0, then
        // 31*0+1=1, then 31, then 961.
        var result = statusCode
        result = 31 * result + (statusMsg?.hashCode()?:0)
        result = 31 * result + (challenges?.hashCode()?:0)
        result = 31 * result + (if (hasMore) 1 else 0)
        result = 31 * result + (total?.hashCode()?:0)
        result = 31 * result + (cursor?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        val patchRstBegin = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52681);
        if (patchRstBegin.isSupported) {
            return patchRstBegin.result as String;
        }
        return "SicilyV1ChallengeSelectedResponse(statusCode=$statusCode, statusMsg=$statusMsg, challenges=$challenges, hasMore=$hasMore, total=$total, cursor=$cursor)"
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        val patchRstBegin = PatchProxy.proxy(arrayOf(
            parcel, Integer.valueOf(i)
        ), this, changeQuickRedirect, false, 52682);
        if (patchRstBegin.isSupported) {
            return;
        }
        parcel.writeInt(statusCode)
        parcel.writeString(statusMsg)
        // A null list writes only the 0 flag, so no size follows it. A present list writes 1, its
        // size, then each item in order.
        if(challenges != null) {
            parcel.writeInt(1)
            parcel.writeInt(challenges!!.size)
            for(one in challenges!!) {
                // Items are always written with flags 0, whatever value i carries.
                one.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(if(hasMore) 1 else 0)
        // total and cursor each take one int when null and two when set; for example, total 5
        // writes 1 then 5.
        if(total != null) {
            parcel.writeInt(1)
            parcel.writeInt(total!!)
        } else {
            parcel.writeInt(0)
        }
        if(cursor != null) {
            parcel.writeInt(1)
            parcel.writeInt(cursor!!)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch shifts every
     * later read.
     */
    class ChallengeSelectedResponseCreator : Parcelable.Creator<SicilyV1ChallengeSelectedResponse> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): SicilyV1ChallengeSelectedResponse {
            val patchRstBegin = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52676);
            if (patchRstBegin.isSupported) {
                return patchRstBegin.result as SicilyV1ChallengeSelectedResponse;
            }
            val statusCode = parcel.readInt()
            val statusMsg = parcel.readString()
            // A leading flag tells whether the list was written at all
            val challenges: MutableList<ChallengeStructWithTopItem>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                challenges = ArrayList(count)
                // Counts down from the stored size and reads one ChallengeStructWithTopItem per
                // pass; a size of 0 yields an empty but non-null list.
                while (count != 0) {
                    challenges.add(ChallengeStructWithTopItem.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                challenges = null
            }
            val hasMore = parcel.readInt() != 0
            // Reads the value int only when the presence int is nonzero, so a null total consumes
            // one int and a set total consumes two.
            val total = if (parcel.readInt() != 0) parcel.readInt() else null
            val cursor = if (parcel.readInt() != 0) parcel.readInt() else null
            return SicilyV1ChallengeSelectedResponse(statusCode, statusMsg, challenges, hasMore, total, cursor)
        }

        /**
         * Used by Android to allocate typed arrays of this class; each slot starts as null.
         */
        override fun newArray(size: Int): Array<SicilyV1ChallengeSelectedResponse?> = arrayOfNulls(size)
    }
}
