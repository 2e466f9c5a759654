package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Carries one optional debug string, mapped from the "sort_debug" JSON key, that can travel in a
 * Parcel or through Java serialization.
 */
data class SicilyDebugInfoStruct(
        @SerializedName("sort_debug")
        var sortDebug: String? = null
) : Parcelable, Serializable {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<com.ss.android.ugc.sicily.gateway.sicily.SicilyDebugInfoStruct> = Creator()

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
        // If the proxy reports the call as supported, it stands in for this method and nothing is
        // written here.
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 52541).isSupported) {
            return
        }
        // writeString accepts null, and readString in createFromParcel returns it as null.
        parcel.writeString(this.sortDebug)

    }

    class Creator : android.os.Parcelable.Creator<com.ss.android.ugc.sicily.gateway.sicily.SicilyDebugInfoStruct> {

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
        override fun createFromParcel(parcel: Parcel): com.ss.android.ugc.sicily.gateway.sicily.SicilyDebugInfoStruct {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(parcel), this, changeQuickRedirect, false, 52535)
            if (result.isSupported) {
                // The proxy's result is returned as is, and the read below is skipped.
                return result.result as com.ss.android.ugc.sicily.gateway.sicily.SicilyDebugInfoStruct
            }

            val sortDebug = parcel.readString()
            return com.ss.android.ugc.sicily.gateway.sicily.SicilyDebugInfoStruct(sortDebug)
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<com.ss.android.ugc.sicily.gateway.sicily.SicilyDebugInfoStruct?> {
            return arrayOfNulls<com.ss.android.ugc.sicily.gateway.sicily.SicilyDebugInfoStruct>(size)
        }

    }

}
