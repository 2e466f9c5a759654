/*
 * Holds a baikeId, a speciesName and an optional prob, mapped by Gson to baike_id, species_name
 * and prob and also parcelable. Unlike the other bodies, baikeId is a non-null Long written
 * directly, and speciesName goes through writeString with no presence flag; only prob carries a
 * flag. Each overridden method returns the PatchProxy.proxy result when it is supported.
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
 * Defaults are 0 for baikeId, an empty string for speciesName and null for prob.
 */
data class GrootInfoStruct(
    @SerializedName("baike_id")
    var baikeId: Long = 0,
    @SerializedName("species_name")
    var speciesName: String? = "",
    @SerializedName("prob")
    var prob: Float? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 51025)
        if (!proxyResult.isSupported) {
            return if (this === other) true else other is GrootInfoStruct && baikeId == other.baikeId && speciesName == other.speciesName && prob == other.prob
        } else return proxyResult.result as Boolean

    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 51024)
        if (!proxyResult.isSupported) {
            // Example: baikeId = 1 with speciesName and prob null gives (1 * 31 + 0) * 31 + 0 =
            // 961.
            return ((((baikeId.hashCode() * 31 + (speciesName?.hashCode() ?: 0)) * 31 + (prob?.hashCode() ?: 0))))
        } else return proxyResult.result as Int

    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 51027)
        if (!proxyResult.isSupported) {
            return "GrootInfoStruct(baikeId=$baikeId, speciesName=$speciesName, prob=$prob)"
        } else return proxyResult.result as String

    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, i), this, changeQuickRedirect, false, 51028).isSupported)
            return

        parcel.writeLong(baikeId)
        // Parcel.writeString accepts null and readString returns it, so a null speciesName
        // round-trips without a separate flag.
        parcel.writeString(speciesName)

        val prob = this.prob
        if (prob != null) {
            parcel.writeInt(1)
            // The float follows a presence flag of 1; a null prob writes only a 0 flag.
            parcel.writeFloat(prob)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<GrootInfoStruct> = GrootInfoStructCreator()
    }

    class GrootInfoStructCreator : Parcelable.Creator<GrootInfoStruct> {
        override fun createFromParcel(parcel: Parcel): GrootInfoStruct {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<GrootInfoStruct?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): GrootInfoStruct {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, quickRedirect, false, 51023)
            if (!proxyResult.isSupported) {
                // The arguments are read left to right, matching the write order: long, string,
                // then the prob flag and the optional float.
                return GrootInfoStruct(parcel.readLong(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readFloat())
            } else return proxyResult.result as GrootInfoStruct

        }

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        fun createArray(size: Int) = arrayOfNulls<GrootInfoStruct>(size)
    }
}
