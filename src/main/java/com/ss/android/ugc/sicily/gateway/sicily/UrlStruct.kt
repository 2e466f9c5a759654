/*
 * Holds one media resource reference parsed from JSON (field names come from SerializedName) and
 * moves it between Android components through Parcel or Java serialization. Every override except
 * describeContents first hands its arguments to PatchProxy.proxy, along with the shared
 * changeQuickRedirect and a per-method integer. When the returned result reports isSupported, that
 * result is used (for writeToParcel, nothing is written) and the body below is skipped. Otherwise
 * equals, hashCode and toString work over the same twelve properties. writeToParcel and
 * createFromParcel must keep the same field order and null flags so that a written instance reads
 * back equal.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are mutable and nullable. Only urlList defaults to an empty ArrayList rather than
 * null, so a default instance is not equal to one whose urlList was set to null.
 */
data class UrlStruct(
        @SerializedName("uri") var uri: String? = null,
        @SerializedName("url_list") var urlList: List<String>? = ArrayList(),
        @SerializedName("width") var width: Int? = null,
        @SerializedName("height") var height: Int? = null,
        @SerializedName("url_key") var urlKey: String? = null,
        @SerializedName("data_size") var dataSize: Long? = null,
        @SerializedName("file_hash") var fileHash: String? = null,
        @SerializedName("invalid") var invalid: Boolean? = null,
        @SerializedName("file_cs") var fileCs: String? = null,
        @SerializedName("player_access_key") var playerAccessKey: String? = null,
        @SerializedName("light_cover_color") var lightCoverColor: String? = null,
        @SerializedName("dark_cover_color") var darkCoverColor: String? = null
) : Parcelable, Serializable {
    override fun equals(other: Any?): Boolean {
        // The redirect check runs before the identity test, so even comparing an object with
        // itself can be answered by the proxy.
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 53006)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is UrlStruct) return false

        if (uri != other.uri) return false
        // List equality compares elements in order, so the same URLs in a different order make the
        // two objects unequal.
        if (urlList != other.urlList) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (urlKey != other.urlKey) return false
        if (dataSize != other.dataSize) return false
        if (fileHash != other.fileHash) return false
        if (invalid != other.invalid) return false
        if (fileCs != other.fileCs) return false
        if (playerAccessKey != other.playerAccessKey) return false
        if (lightCoverColor != other.lightCoverColor) return false
        if (darkCoverColor != other.darkCoverColor) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 53005)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null property contributes 0, and each step multiplies the running value by 31 before
        // adding the next hash. For example, with only uri set the result is uri's hash times 31
        // to the eleventh power, wrapping on Int overflow.
        var result = uri?.hashCode() ?: 0
        result = 31 * result + (urlList?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (urlKey?.hashCode() ?: 0)
        result = 31 * result + (dataSize?.hashCode() ?: 0)
        result = 31 * result + (fileHash?.hashCode() ?: 0)
        result = 31 * result + (invalid?.hashCode() ?: 0)
        result = 31 * result + (fileCs?.hashCode() ?: 0)
        result = 31 * result + (playerAccessKey?.hashCode() ?: 0)
        result = 31 * result + (lightCoverColor?.hashCode() ?: 0)
        result = 31 * result + (darkCoverColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 53007)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "UrlStruct(uri=$uri, urlList=$urlList, width=$width, height=$height, urlKey=$urlKey, dataSize=$dataSize, fileHash=$fileHash, invalid=$invalid, fileCs=$fileCs, playerAccessKey=$playerAccessKey, lightCoverColor=$lightCoverColor, darkCoverColor=$darkCoverColor)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 53008).isSupported) {
            return
        }
        parcel.writeString(uri)
        parcel.writeStringList(urlList)
        // Each nullable number or Boolean is written as a presence flag, followed by the value
        // only when present. A width of 1080 writes 1 then 1080, while a null width writes only 0.
        if (width != null) {
            parcel.writeInt(1)
            parcel.writeInt(width!!)
        } else {
            parcel.writeInt(0)
        }
        if (height != null) {
            parcel.writeInt(1)
            parcel.writeInt(height!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(urlKey)
        if (dataSize != null) {
            parcel.writeInt(1)
            parcel.writeLong(dataSize!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(fileHash)

        if (invalid != null) {
            parcel.writeInt(1)
            // A true invalid writes 1 then 1, false writes 1 then 0, and null writes only 0, so
            // all three states survive the round trip.
            parcel.writeInt(if (invalid!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(fileCs)
        parcel.writeString(playerAccessKey)
        parcel.writeString(lightCoverColor)
        parcel.writeString(darkCoverColor)
    }

    companion object CREATOR : Parcelable.Creator<UrlStruct> {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun createFromParcel(parcel: Parcel): UrlStruct {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 53004)
            if (proxyResult.isSupported) {
                return proxyResult.result as UrlStruct
            }
            // Reads must happen in exactly the order writeToParcel writes. Adding, removing or
            // reordering a field on only one side would shift every later read.
            return UrlStruct(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UrlStruct?> {
            // The array slots stay null until the caller fills them.
            return arrayOfNulls(size)
        }
    }
}
