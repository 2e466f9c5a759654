/*
 * Holds an item id and a creation time, filled from JSON through Gson's SerializedName keys and
 * passed between Android components as a Parcelable. Also Serializable. writeToParcel and
 * Creator.fromParcel share one layout. Each field is written in order as an int flag (1 for
 * present, 0 for null), followed by a long only when the flag is 1. Every proxied method first
 * asks PatchProxy whether a patch handles the call, and returns the patch's result when it does.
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
 * Both fields default to null, and the presence flag in the parcel layout keeps a null as null
 * after a round trip.
 */
data class Moment(
    @SerializedName("item_id") var itemId: Long? = null,
    @SerializedName("create_time") var createTime: Long? = null
) : Parcelable, Serializable {

    companion object {
        // Hotfix hook; when set, a patch may take over the proxied methods.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<Moment> = Creator()
    }

    class Creator : Parcelable.Creator<Moment> {
        companion object {
            // Hotfix hook; when set, a patch may take over the proxied methods.
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Reads in the same order writeToParcel writes. For example, itemId=5 and createTime=null
         * are written as int 1, long 5, int 0, which is read back as Moment(5, null).
         */
        fun fromParcel(parcel: Parcel): Moment {
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51295)
            if (result.isSupported) {
                return result.result as Moment
            }

            return Moment(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        fun createArray(size: Int) = arrayOfNulls<Moment>(size)

        override fun createFromParcel(parcel: Parcel): Moment {
            return fromParcel(parcel)
        }

        override fun newArray(size: Int): Array<Moment?> = createArray(size)
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * When the proxy reports the call as supported, the patch has done the writing, so nothing
     * more is written here. The flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51299)
            .isSupported
        ) {
            return
        }

        // The `!!` below is needed because Kotlin cannot smart-cast a mutable var property after
        // the null check.
        if (itemId != null) {
            parcel.writeInt(1)
            parcel.writeLong(itemId!!)
        } else {
            parcel.writeInt(0)
        }
        if (createTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(createTime!!)
        } else {
            parcel.writeInt(0)
        }
    }
}
