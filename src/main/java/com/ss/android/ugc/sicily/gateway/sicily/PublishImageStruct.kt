/*
 * Describes an image by a uri string and integer height and width, mapped from the JSON keys uri,
 * height and width, and makes it parcelable. Each override first calls PatchProxy.proxy with the
 * companion's changeQuickRedirect and returns the proxied value when it is supported. Otherwise
 * the data-class-style bodies run. The parcel layout is uri as a string followed by height and
 * then width as ints, and the creator reads them back in exactly that order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PublishImageStruct(
    @SerializedName("uri")
    var uri: String? = "",
    @SerializedName("height")
    var height: Int = 0,
    @SerializedName("width")
    var width: Int = 0
): Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51851)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The identity check comes first, then the type check, then the fields are compared in
        // declaration order, and any single mismatch returns false.
        if (this !== other) {
            if (other !is PublishImageStruct ||
                uri != other.uri ||
                height != other.height ||
                width != other.width ) {
                    return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51850)
        if (result.isSupported) {
            return result.result as Int
        }
        // An Int's hash is its own value and the empty string hashes to 0, so uri "" with height 2
        // and width 3 gives 31 * (31 * 0 + 2) + 3 = 65.
        return 31 * (31 * uri.hashCode() + height.hashCode()) + width.hashCode()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51854)
        if (result.isSupported) {
            return result.result as String
        }
        return "PublishImageStruct(uri=$uri, height=$height, width=$width)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (PatchProxy.proxy(
                arrayOf(parcel, flags),
                this@PublishImageStruct,
                changeQuickRedirect,
                false,
                51855
            ).isSupported
        ) {
            // A supported proxy result replaces all three writes, so nothing is written here.
            return@with
        }
        // Field order is the parcel layout. Swapping height and width on only one side would
        // silently exchange the two values with no error.
        writeString(uri)
        writeInt(height)
        writeInt(width)
    }

    object PublishImageStructCreator : Parcelable.Creator<PublishImageStruct> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): PublishImageStruct = with(parcel) {
            val result = PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this@PublishImageStructCreator,
                    changeQuickRedirect,
                    false,
                    51848
                )
            if (result.isSupported) {
                return@with result.result as PublishImageStruct
            }
            // The two readInt calls are evaluated left to right, so the first fills height and the
            // second fills width, matching the write order.
            PublishImageStruct(
                readString(),
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<PublishImageStruct?> = arrayOfNulls(size)
    }

    companion object {
        // Hotfix redirect consulted by PatchProxy before the instrumented methods run
@JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
/**
 * This is the static CREATOR field that Android requires to rebuild PublishImageStruct from a
 * Parcel.
 */
@JvmField
        val CREATOR: Parcelable.Creator<PublishImageStruct> = PublishImageStructCreator
    }
}
