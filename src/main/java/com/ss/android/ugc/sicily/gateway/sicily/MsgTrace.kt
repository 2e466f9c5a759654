/*
 * Carries a metrics map from Int keys to Long values and an optional FromSource path, filled by
 * Gson and passed across Android Parcels. The parcel layout starts with an int flag for metrics,
 * followed by the entry count and then an int key and long value for each entry. Next comes an int
 * flag for path, followed by the enum constant's name as a string. Creator.fromParcel reads in
 * exactly this order. Both it and writeToParcel defer to a PatchProxy patch when one supports the
 * call.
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
 * metrics defaults to an empty map, so a null map and an empty map stay distinct through a parcel.
 * Null is written as flag 0, and empty is written as flag 1 with size 0.
 */
data class MsgTrace(
    @SerializedName("metrics") var metrics: Map<Int, Long>? = mutableMapOf(),
    @SerializedName("path") var path: FromSource? = null
) : Parcelable, Serializable {

    companion object {
        // Hotfix hook; when set, a patch may take over the proxied methods.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<MsgTrace> = Creator()
    }

    class Creator : Parcelable.Creator<MsgTrace> {
        companion object {
            // Hotfix hook; when set, a patch may take over the proxied methods.
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        fun fromParcel(parcel: Parcel): MsgTrace {
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51302)
            if (result.isSupported) {
                return result.result as MsgTrace
            }

            var metrics: Map<Int, Long>? = null
            if (parcel.readInt() != 0) {
                // size serves as both the initial capacity and the countdown. For example, size 2
                // reads an int key and a long value twice. Size 0 yields an empty map rather than
                // null.
                var size = parcel.readInt()
                // A LinkedHashMap keeps the entries in the order they were written.
                val map = LinkedHashMap<Int, Long>(size)
                while (size != 0) {
                    // If a key repeated, put would keep the last value, but a writer iterating a
                    // Map emits each key once.
                    map.put(
                        parcel.readInt(),
                        parcel.readLong()
                    )
                    size--
                }
                metrics = map
            }
            var path: FromSource? = null
            if (parcel.readInt() != 0) {
                // The string must be the name of a FromSource constant. Otherwise valueOf throws,
                // and a null string fails at `!!`.
                path = FromSource.valueOf(parcel.readString()!!)
            }
            return MsgTrace(
                metrics,
                path
            )
        }

        fun createArray(size: Int) = arrayOfNulls<MsgTrace>(size)

        override fun createFromParcel(parcel: Parcel): MsgTrace {
            return fromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MsgTrace?> = createArray(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51308)
            .isSupported
        ) {
            return
        }

        // `!!` is repeated because a mutable property cannot be smart-cast after its null check.
        if (metrics != null) {
            parcel.writeInt(1)
            parcel.writeInt(
                metrics!!.size
            )
            // Entries go out in the map's iteration order, which the reader's LinkedHashMap then
            // keeps.
            for (pair in metrics!!) {
                parcel.writeInt(pair.key)
                parcel.writeLong(pair.value)
            }
        } else {
            parcel.writeInt(0)
        }
        if (path != null) {
            parcel.writeInt(1)
            parcel.writeString(path!!.name)
        } else {
            parcel.writeInt(0)
        }
    }
}
