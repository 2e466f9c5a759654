/*
 * Holds one optional invite_has_bind flag, filled by Gson from that JSON key, and lets it pass
 * through an Android Parcel. The private Parcel constructor and writeToParcel share one layout: an
 * int presence marker, then the boolean stored as an int. Because a Parcel keeps no field names,
 * the two must change together.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyV1LaunchSubResponse(
    @SerializedName("invite_has_bind") var inviteHasBind: Boolean? = null
) : Serializable, Parcelable {
    // 先读是否存在的标记，再读布尔值
    private constructor(source: Parcel) : this(
        source.readInt().let { if (it != 0) source.readInt() != 0 else null }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // When PatchProxy reports the call as supported, this returns at once and writes nothing
        // to dest.
        if (PatchProxy.proxy(arrayOf(dest, flags), this@SicilyV1LaunchSubResponse, changeQuickRedirect, false, 52734).isSupported) return@with
        // A null flag writes a single 0. True writes 1 then 1, and false writes 1 then 0, in the
        // order the private constructor reads them back.
        inviteHasBind?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SicilyV1LaunchSubResponse> = LaunchSubResponseCreator()
    }

    class LaunchSubResponseCreator : Parcelable.Creator<SicilyV1LaunchSubResponse> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(source: Parcel): SicilyV1LaunchSubResponse {
            // A supported proxy result is cast and returned as the object, and the parcel is not
            // read.
            val result = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 52728)
            return if (result.isSupported) {
                result.result as SicilyV1LaunchSubResponse
            } else {
                SicilyV1LaunchSubResponse(source)
            }
        }

        override fun newArray(size: Int): Array<SicilyV1LaunchSubResponse?> {
            return arrayOfNulls(size)
        }
    }
}
