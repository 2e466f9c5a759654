/*
 * Carries a code, a name and an optional description as nullable strings. These are read from JSON
 * by key and passed between Android components as a parcel or through Java serialization. Each
 * override routes through PatchProxy.proxy and uses the proxy's result only when isSupported is
 * set; otherwise it runs the data-class logic. The parcel holds three strings in a fixed order,
 * and createFromParcel reads them back in that same order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiFrontendTypeStruct(
        @SerializedName("code")
        var code: String? = "",
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("desc")
        var desc: String? = null): Parcelable, Serializable {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR = PoiFrontendTypeStructCreator()
    }

    override fun describeContents(): Int = 0

    class PoiFrontendTypeStructCreator() : Parcelable.Creator<PoiFrontendTypeStruct> {
        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun createFromParcel(parcel: Parcel): PoiFrontendTypeStruct = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51656).run {
            if (isSupported) {
                result as PoiFrontendTypeStruct
            } else {
                // Reads must follow the write order code, name, desc. Swapping two lines would
                // silently exchange the values rather than fail.
                val value_code = parcel.readString()
                val value_name = parcel.readString()
                val value_desc = parcel.readString()
                PoiFrontendTypeStruct(value_code, value_name, value_desc)
            }
        }

        override fun newArray(size: Int): Array<PoiFrontendTypeStruct?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51660).run {
        if (isSupported) {
            result as Boolean
        } else {
            // this@PoiFrontendTypeStruct is required because inside run a plain this is the proxy
            // result.
            if (this@PoiFrontendTypeStruct === other) true
            else other is PoiFrontendTypeStruct &&
                    code == other.code &&
                    name == other.name &&
                    desc == other.desc
        }
    }

    override fun hashCode(): Int = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51658).run {
        if (isSupported) {
            result as Int
        } else {
            // Folds each field as 31 * acc + hash, with null counted as 0, so three nulls give 0.
            // Equal structs hash alike because equals compares the same three fields.
            var result = code?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (desc?.hashCode() ?: 0)
            result
        }
    }

    override fun toString(): String = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51661).run {
        if (isSupported) {
            result as String
        } else {
            "PoiFrontendTypeStruct(code=$code, name=$name, desc=$desc)"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51662).run {
        if (isSupported) {
            Unit
        } else {
            // Null strings are written as-is, and readString gives them back as null, so no
            // presence marker is needed.
            parcel.writeString(code)

            parcel.writeString(name)

            parcel.writeString(desc)
        }
    }

}
