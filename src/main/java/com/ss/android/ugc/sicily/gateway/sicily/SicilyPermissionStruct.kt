package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Groups four optional nested objects. Each one is written by calling its own writeToParcel, so no
 * class name is stored and the reader must know each type.
 */
data class SicilyPermissionStruct(
        @SerializedName("comment_permission")
        var commentPermission: CommentPermission? = null,
        @SerializedName("share_permission")
        var sharePermission: SharePermission? = null,
        @SerializedName("status")
        var status: SicilyStatusStruct? = null,
        @SerializedName("download_permission")
        var downloadPermission: DownloadPermissionInfo? = null
) : Parcelable, Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct> = Creator()
    }


    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags  Additional flags about how the object should be written.
     *               May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 52604).isSupported) {
            return
        }

        // An int flag comes before each field: 1 means the nested object follows, and 0 means it
        // is null and nothing follows. Writing nothing for a null field would shift every later
        // read.
        if (commentPermission != null) {
            parcel.writeInt(1)
            // Nested objects are always written with flags 0, whatever flags this method received.
            commentPermission!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (sharePermission != null) {
            parcel.writeInt(1)
            sharePermission!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (status != null) {
            parcel.writeInt(1)
            status!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (downloadPermission != null) {
            parcel.writeInt(1)
            downloadPermission!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : android.os.Parcelable.Creator<com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * Parcelable.[.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct {
            // If the proxy reports the call as supported, its result is returned in place of
            // reading the parcel.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 52599)
            if (result.isSupported) {
                return result.result as com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct
            }

            // Kotlin evaluates arguments left to right, so the flag-and-object pairs are read in
            // constructor order (comment, share, status, download), which matches the write order.
            // Any non-zero flag counts as present.
            return com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct(
                    if (parcel.readInt() != 0) CommentPermission.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) SharePermission.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) SicilyStatusStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) DownloadPermissionInfo.CREATOR.createFromParcel(parcel) else null)
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct?> {
            // Every entry starts as null.
            return arrayOfNulls(size)
        }
    }
}
