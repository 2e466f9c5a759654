/*
 * Describes a Lynx view source: a URL, raw data and an optional height, filled from JSON and
 * passed in parcels or through Java serialization. Each override first calls PatchProxy.proxy and,
 * when isSupported is set, returns the cast result instead of running its own body. Strings are
 * written directly because parcels keep null strings. The nullable Int height needs an explicit
 * presence int, which createFromParcel checks before reading the value.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiLynxStruct(
        @SerializedName("lynx_url")
        var lynxUrl: String? = "",
        @SerializedName("raw_data")
        var rawData: String? = null,
        @SerializedName("height")
        var height: Int? = null): Parcelable, Serializable {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR = PoiLynxStructCreator()
    }

    override fun describeContents(): Int = 0

    class PoiLynxStructCreator() : Parcelable.Creator<PoiLynxStruct> {
        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun createFromParcel(parcel: Parcel): PoiLynxStruct = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51675).run {
            if (isSupported) {
                result as PoiLynxStruct
            } else {
                val value_lynxUrl = parcel.readString()
                val value_rawData = parcel.readString()
                // A 0 marker means there is no height. For height 5 the parcel holds 1 then 5, and
                // reading the 1 triggers the second readInt, which returns 5.
                val value_height = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                PoiLynxStruct(value_lynxUrl, value_rawData, value_height)
            }
        }

        override fun newArray(size: Int): Array<PoiLynxStruct?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51678).run {
        if (isSupported) {
            result as Boolean
        } else {
            // The named receiver is needed because this inside run is the proxy result.
            if (this@PoiLynxStruct === other) true
            else other is PoiLynxStruct &&
                    lynxUrl == other.lynxUrl &&
                    rawData == other.rawData &&
                    height == other.height
        }
    }

    override fun hashCode(): Int = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51677).run {
        if (isSupported) {
            result as Int
        } else {
            var result = lynxUrl?.hashCode() ?: 0
            result = 31 * result + (rawData?.hashCode() ?: 0)
            // An Int hashes to its own value, so height 5 adds 5 and null adds 0. Null and 0
            // therefore hash alike, though equals tells them apart.
            result = 31 * result + (height?.hashCode() ?: 0)
            result
        }
    }

    override fun toString(): String = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51680).run {
        if (isSupported) {
            result as String
        } else {
            "PoiLynxStruct(lynxUrl=$lynxUrl, rawData=$rawData, height=$height)"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51682).run {
        if (isSupported) {
            Unit
        } else {
            parcel.writeString(lynxUrl)

            parcel.writeString(rawData)

            val value_height = height
            // Writing only the marker for null stops the reader from consuming a value that was
            // never written.
            if (value_height == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value_height)
            }

        }
    }

}
