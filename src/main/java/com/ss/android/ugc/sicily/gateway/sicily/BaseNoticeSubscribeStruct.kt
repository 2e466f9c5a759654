/*
 * Holds a notice subscription entry made of a name, a type and an unsubscribe value, read from
 * JSON through Gson's SerializedName keys and passed between Android components as a Parcelable.
 * Each override first asks PatchProxy whether it supports the call, and when it does, its result
 * is returned in place of the body. The parcel layout written by writeToParcel must match the read
 * order in SubscribeStructCreator.createFromParcel. That layout is the name string, then, for type
 * and for unsubscribe, a flag followed by the value only when the flag is 1.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseNoticeSubscribeStruct(
    @field:SerializedName("name")
    var name: String? = null,
    @field:SerializedName("type")
    var type: Int? = null,
    @field:SerializedName("unsubscribe")
    var unsubscribe: Int? = null
) : Parcelable, Serializable {
    companion object {
        /**
         * Passed to every PatchProxy call in the struct's own methods; the creator passes its own
         * redirect field instead.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BaseNoticeSubscribeStruct> = SubscribeStructCreator()
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // When the proxy does not take over, equality holds for the same instance, or for another
        // struct whose three fields are all equal, with null matching only null.
        val patchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50556)
        if (patchProxyResult.isSupported) return patchProxyResult.result as Boolean
        if (this !== other) {
            if (other is BaseNoticeSubscribeStruct) {
                if (name == other.name && type == other.type && unsubscribe == other.unsubscribe) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 50555)
        return if (patchProxyResult.isSupported) patchProxyResult.result as Int else {
            // Folds the fields as (nameHash*31 + typeHash)*31 + unsubscribeHash, counting null as
            // 0; e.g. name null, type 2, unsubscribe 1 gives (0+2)*31+1 = 63. It must stay in step
            // with equals.
            val nameHash = (name?.hashCode() ?: 0) * 31
            val typeHash = (nameHash + (type?.hashCode() ?: 0)) * 31
            typeHash + (unsubscribe?.hashCode() ?: 0)
        }
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 50559)
        return if (patchProxyResult.isSupported) patchProxyResult.result as String else StringBuilder("BaseNoticeSubscribeStruct(name=").apply {
            append(name)
            append(", type=")
            append(type)
            append(", unsubscribe=")
            append(unsubscribe)
            append(")")
        }.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val patchProxyResult = PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 50560)
        if (patchProxyResult.isSupported) return
        parcel.writeString(name)
        // Nullable ints are written as a presence flag (1/0) followed by the value
        val type = this.type
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        val unsubscribe = this.unsubscribe
        if (unsubscribe != null) {
            parcel.writeInt(1)
            parcel.writeInt(unsubscribe)
            // Returning here skips the trailing absent flag, so exactly one flag is written for
            // unsubscribe.
            return
        }
        parcel.writeInt(0)
    }

    class SubscribeStructCreator : Parcelable.Creator<BaseNoticeSubscribeStruct> {
        override fun createFromParcel(parcel: Parcel): BaseNoticeSubscribeStruct? {
            val patchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, redirect, false, 50554)
            if (patchProxyResult.isSupported) return patchProxyResult.result as BaseNoticeSubscribeStruct
            // Reads in the same order writeToParcel wrote. Each int field reads its flag first and
            // reads a value only when the flag is non-zero, so a null field consumes one int and a
            // present one consumes two.
            val readString = parcel.readString()
            return BaseNoticeSubscribeStruct(
                readString, if (parcel.readInt() != 0) parcel.readInt() else null, if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<BaseNoticeSubscribeStruct?> {
            // Returns a null-filled array of the requested size, as Parcelable.Creator needs for
            // typed arrays.
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }
    }
}
