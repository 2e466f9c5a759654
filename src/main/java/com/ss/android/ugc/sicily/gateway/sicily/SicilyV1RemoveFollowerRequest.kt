/*
 * Holds the user_id value of a remove-follower request and lets it pass through a Parcel. The
 * Parcel layout is a single string: writeToParcel writes userId, and the private constructor reads
 * it back. A null id therefore returns as null.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyV1RemoveFollowerRequest(
    @SerializedName("user_id") var userId: String? = ""
) : Serializable, Parcelable {
    /**
     * Reads the one string that writeToParcel wrote, so the result can be null even though the
     * property has a non-null default.
     */
    private constructor(source: Parcel) : this(
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A supported PatchProxy result makes this return without writing anything.
        if (PatchProxy.proxy(arrayOf(dest, flags), this@SicilyV1RemoveFollowerRequest, changeQuickRedirect, false, 52742).isSupported) return@with
        writeString(userId)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SicilyV1RemoveFollowerRequest> = RemoveFollowerRequestCreator()
    }

    class RemoveFollowerRequestCreator : Parcelable.Creator<SicilyV1RemoveFollowerRequest> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(source: Parcel): SicilyV1RemoveFollowerRequest {
            // When the proxy supports the call, its result is returned as the request and the
            // parcel is left unread.
            val result = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 52735)
            return if (result.isSupported) {
                result.result as SicilyV1RemoveFollowerRequest
            } else {
                SicilyV1RemoveFollowerRequest(source)
            }
        }

        override fun newArray(size: Int): Array<SicilyV1RemoveFollowerRequest?> {
            return arrayOfNulls(size)
        }
    }
}
