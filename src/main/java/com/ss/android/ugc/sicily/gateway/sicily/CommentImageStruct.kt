/*
 * Holds two optional nested UrlStruct values, the origin and the crop, which Gson fills from JSON
 * by the annotated keys, and moves them through an Android Parcel. Each override that calls
 * PatchProxy.proxy first passes in the companion's changeQuickRedirect. When the returned result
 * reports isSupported, its value replaces the built-in logic. writeToParcel and
 * CommentImageStructCreator.createFromParcel must agree on a fixed order: origin first, then crop,
 * each preceded by an int presence flag.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("unused")
data class CommentImageStruct(
        @SerializedName("origin_url")
        var originUrl: UrlStruct? = null,
        @SerializedName("crop_url")
        var cropUrl: UrlStruct? = null) : Parcelable, Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<CommentImageStruct> = CommentImageStructCreator()
    }

    override fun describeContents() = 0

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50695)
        return if (result.isSupported) {
            result.result as String
        } else "CommentImageStruct(originUrl=$originUrl, cropUrl=$cropUrl)"
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50693)
        // Nulls count as 0. With both fields null the hash is 0, and with only cropUrl set it
        // equals cropUrl's own hash.
        return if (result.isSupported) result.result as Int else 31 * (originUrl?.hashCode() ?: 0) + (cropUrl?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 50694)
        return if (result.isSupported) result.result as Boolean else when {
            this === other -> true
            other !is CommentImageStruct -> false
            else -> originUrl == other.originUrl &&
                    cropUrl == other.cropUrl
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 50696)
        // When the proxy handles the call, nothing at all is written to the parcel.
        if (!result.isSupported) {
            // A leading 1/0 marks whether the nested struct follows
            originUrl?.let {
                parcel.writeInt(1)
                // The nested struct writes its fields inline right after the flag. It gets flags
                // 0, not the caller's flags.
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
            cropUrl?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
        }
    }

    class CommentImageStructCreator : Parcelable.Creator<CommentImageStruct> {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): CommentImageStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, quickRedirect, false, 50691)
            // Reads follow writeToParcel's order, and any nonzero flag counts as present. For
            // example, a parcel holding 0, then 1 and a UrlStruct, yields a null originUrl and a
            // cropUrl read from the parcel.
            return if (result.isSupported) result.result as CommentImageStruct else CommentImageStruct(
                    if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<CommentImageStruct>(size)
    }
}
