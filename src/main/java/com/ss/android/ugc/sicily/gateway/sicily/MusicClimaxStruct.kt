/*
 * Carries a single start point for a music climax, mapped from the start_point JSON key and sent
 * through Android parcels as one int. writeToParcel and ClimaxStructCreator.readFromParcel form a
 * pair: the int written is the only value read back. Each of the two returns early with the
 * PatchProxy outcome when that result reports support.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MusicClimaxStruct(
        @SerializedName("start_point")
        var startPoint: Int = 0
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 51340).isSupported) {
            return
        }
        // This one int is the whole parcel payload, so the reader must read exactly one int.
        dest.writeInt(startPoint)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<MusicClimaxStruct> = ClimaxStructCreator()
    }

    class ClimaxStructCreator : Parcelable.Creator<MusicClimaxStruct> {
        override fun createFromParcel(parcel: Parcel?): MusicClimaxStruct? {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MusicClimaxStruct?> {
            return createArray(size)
        }

        /**
         * Accepts a nullable parcel but asserts it is non-null before reading, so a null parcel
         * throws when the proxy does not handle the call.
         */
        fun readFromParcel(parcel: Parcel?): MusicClimaxStruct {
            var patchPair: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(parcel), this, quickRedirect, false, 51336)
            return if (patchPair!!.isSupported) {
                patchPair.result as MusicClimaxStruct
            } else {
                MusicClimaxStruct(
                        parcel!!.readInt()
                )
            }
        }

        fun createArray(size: Int): Array<MusicClimaxStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }
}
