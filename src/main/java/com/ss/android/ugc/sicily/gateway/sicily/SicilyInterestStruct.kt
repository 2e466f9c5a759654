package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Interest entry mapped from the JSON keys "id", "name" and "cover_url". The defaults are empty
 * strings, but every field still accepts null.
 */
data class SicilyInterestStruct(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("cover_url")
    var coverUrl: String? = ""
) : Parcelable, Serializable{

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
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 52562).isSupported) {
            return
        }

        // The order id, name, coverUrl is the wire format. createFromParcel reads the three
        // strings in the same order, so reordering or adding a field must change both sides
        // together.
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        parcel.writeString(this.coverUrl)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android looks for a static field named CREATOR to rebuild the object from a Parcel.
         */
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<com.ss.android.ugc.sicily.gateway.sicily.SicilyInterestStruct> = Creator()

    }

    class Creator : android.os.Parcelable.Creator<com.ss.android.ugc.sicily.gateway.sicily.SicilyInterestStruct> {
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
        override fun createFromParcel(parcel: Parcel): com.ss.android.ugc.sicily.gateway.sicily.SicilyInterestStruct {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(parcel), this, changeQuickRedirect, false, 52555)
            if (result.isSupported) {
                return result.result as com.ss.android.ugc.sicily.gateway.sicily.SicilyInterestStruct
            }

            // A null that was written for any field comes back as null, not as the empty-string
            // default.
            val id = parcel.readString()
            val name = parcel.readString()
            val cover_url = parcel.readString()

            return com.ss.android.ugc.sicily.gateway.sicily.SicilyInterestStruct(id, name, cover_url)
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<com.ss.android.ugc.sicily.gateway.sicily.SicilyInterestStruct?> {
            // Every entry starts as null until the caller fills it.
            return arrayOfNulls<com.ss.android.ugc.sicily.gateway.sicily.SicilyInterestStruct>(size)
        }

    }

}
