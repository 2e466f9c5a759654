/*
 * Holds a begin and end int pair that Gson fills from the "begin" and "end" keys and that moves
 * across a Parcel as two raw ints. writeToParcel writes begin and then end.
 * PositionStructCreator.createFromParcel reads them back in that order, so the two methods must
 * change together. hashCode, toString, writeToParcel and createFromParcel each ask PatchProxy
 * first; equals and describeContents do not.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields default to 0, so a missing JSON key or a no-argument construction gives the pair (0,
 * 0).
 */
data class PositionStruct(
    @SerializedName("begin") var begin: Int = 0,
    @SerializedName("end") var end: Int = 0
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PositionStruct> = PositionStructCreator()

        // Hotfix redirect; when a patch supports a call, its result is returned instead.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PositionStruct
            && begin == other.begin
            && end == other.end
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51804)
        if (result.isSupported) {
            return result.result as Int
        }

        // Combines the two ints with the multiplier 31, so begin=2 and end=5 hash to 2*31+5 = 67;
        // pairs that are equal under equals share a hash.
        var hash = begin.hashCode()
        hash = 31 * hash + end.hashCode()
        return hash
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51805)
        if (result.isSupported) {
            return result.result as String
        }

        return "PositionStruct(begin=$begin, end=$end)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dest, flags),
                this,
                changeQuickRedirect,
                false,
                51807
            ).isSupported
        ) {
            return
        }

        // Exactly two ints with no presence flag, since neither field can be null.
        dest.writeInt(begin)
        dest.writeInt(end)
    }

}

internal class PositionStructCreator : Parcelable.Creator<PositionStruct> {
    override fun createFromParcel(source: Parcel): PositionStruct {
        val result = PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 51803)
        if (result.isSupported) {
            return result.result as PositionStruct
        }

        val begin = source.readInt()
        val end = source.readInt()
        return PositionStruct(begin, end)
    }

    override fun newArray(size: Int): Array<PositionStruct?> {
        return arrayOfNulls(size)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
