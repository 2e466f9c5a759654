/*
 * Holds two Long values, startMs and durationMs, which default to 0; they are read from JSON and
 * passed in a Parcel as two longs. writeToParcel and readStruct use the same order, startMs then
 * durationMs. hashCode, toString, writeToParcel and readStruct each ask PatchProxy first. equals
 * compares the fields directly and does not consult PatchProxy.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChorusStruct(
    @SerializedName("start_ms") var startMs: Long = 0,
    @SerializedName("duration_ms") var durationMs: Long = 0
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50658).isSupported) return

        // startMs goes first; readStruct relies on this position.
        dest.writeLong(startMs)
        dest.writeLong(durationMs)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Compares the two primitive longs by value; an instance of any other type is never equal.
        return other is ChorusStruct && startMs == other.startMs && durationMs == other.durationMs
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50655)
        if (proxyResult.isSupported) return proxyResult.result as Int

        // Example: startMs = 1 and durationMs = 2 hash to 1 * 31 + 2 = 33, since a small
        // non-negative Long hashes to its own value.
        var result = startMs.hashCode()
        result = result * 31 + durationMs.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50657)
        if (proxyResult.isSupported) return proxyResult.result as String

        return "ChorusStruct(" +
            "startMs=$startMs, " +
            "durationMs=$durationMs" +
            ")"
    }

    companion object {
        // Hotfix hook: a loaded patch may take over the guarded methods.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = ChorusStructCreator()
    }

    class ChorusStructCreator : Parcelable.Creator<ChorusStruct> {
        override fun createFromParcel(source: Parcel): ChorusStruct {
            return readStruct(source)
        }

        override fun newArray(size: Int): Array<ChorusStruct?> {
            return newStructArray(size)
        }

        fun readStruct(source: Parcel): ChorusStruct {
            val proxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50654)
            if (proxyResult.isSupported) return proxyResult.result as ChorusStruct

            // The first long read becomes startMs and the second becomes durationMs, by argument
            // position.
            return ChorusStruct(
                source.readLong(),
                source.readLong()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        fun newStructArray(size: Int) = arrayOfNulls<ChorusStruct>(size)

        companion object {
            // Hook read by this creator's readStruct, kept apart from the struct's own hook.
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
