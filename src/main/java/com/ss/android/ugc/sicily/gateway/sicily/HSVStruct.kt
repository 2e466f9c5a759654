/*
 * Carries three float components named h, s and v, filled from JSON by Gson and copied through a
 * Parcel as three bare floats in a fixed order. A Parcel keeps no field names, so writeToParcel
 * and HSVStructCreator.createFromParcel must list the fields in the same sequence. Both first let
 * the PatchProxy hook take the call.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

public data class HSVStruct(
    @SerializedName("h")
    var h: Float = 0.0f,

    @SerializedName("s")
    var s: Float = 0.0f,

    @SerializedName("v")
    var v: Float = 0.0f) : Parcelable,
    Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the hook reports isSupported, it has handled the call and no floats are written.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 51066).isSupported) {
            return
        }

        parcel.writeFloat(h)
        parcel.writeFloat(s)
        parcel.writeFloat(v)
    }

    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        public val CREATOR: Parcelable.Creator<HSVStruct> = HSVStructCreator()
    }

    class HSVStructCreator : Parcelable.Creator<HSVStruct> {
        override fun createFromParcel(parcel: Parcel): HSVStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51061)
            if (result.isSupported) {
                return result.result as HSVStruct
            }

            // Arguments are evaluated left to right, so the first float read becomes h, the second
            // s and the third v, matching the write order.
            return HSVStruct(parcel.readFloat(), parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<HSVStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
