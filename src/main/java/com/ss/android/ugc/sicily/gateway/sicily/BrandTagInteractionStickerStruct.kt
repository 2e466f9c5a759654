/*
 * Carries a brand tag sticker's brand id and schema string, read from JSON by Gson keys and passed
 * between components as a Parcelable. Each override first consults PatchProxy and returns its
 * result when it reports support; otherwise the body runs. The parcel holds just the two strings
 * in order, brandId then schema, and BrandTagStickerStructCreator reads them back in that same
 * order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BrandTagInteractionStickerStruct(
    @field:SerializedName("brand_id")
    var brandId: String? = null,
    @field:SerializedName("schema")
    var schema: String? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android looks up this static CREATOR field when rebuilding the struct from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BrandTagInteractionStickerStruct> = BrandTagStickerStructCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50593)
        if (patchProxyResult.isSupported) return patchProxyResult.result as Boolean
        if (this !== other) {
            if (other is BrandTagInteractionStickerStruct) {
                val struct = other
                // Equal when it is the same instance or both strings match, with null matching
                // only null.
                if (brandId == struct.brandId && schema == struct.schema) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 50592)
        return if (patchProxyResult.isSupported) patchProxyResult.result as Int else {
            // The hash is brandIdHash*31 + schemaHash, with null counting as 0; e.g. with brandId
            // null the result is just the schema's hash.
            val brandIdHash = (brandId?.hashCode() ?: 0) * 31
            brandIdHash + (schema?.hashCode() ?: 0)
        }
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 50594)
        return if (patchProxyResult.isSupported) patchProxyResult.result as String else StringBuilder(
            "BrandTagInteractionStickerStruct(brandId="
        ).apply {
            append(brandId)
            append(", schema=")
            append(schema)
            append(")")
        }.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val patchProxyResult = PatchProxy.proxy(arrayOf(
            parcel,
            flags
        ), this, changeQuickRedirect, false, 50595)
        if (patchProxyResult.isSupported) return
        // The strings go in without presence flags because writeString records null itself. The
        // read side must keep brandId first, or the two values swap.
        parcel.writeString(brandId)
        parcel.writeString(schema)
    }

    class BrandTagStickerStructCreator : Parcelable.Creator<BrandTagInteractionStickerStruct> {
        override fun createFromParcel(parcel: Parcel): BrandTagInteractionStickerStruct? {
            val patchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, redirect, false, 50591)
            if (patchProxyResult.isSupported) return patchProxyResult.result as BrandTagInteractionStickerStruct
            // Reads the two strings in the order writeToParcel wrote them, so a null written comes
            // back as null.
            val readString = parcel.readString()
            val readString2 = parcel.readString()
            return BrandTagInteractionStickerStruct(readString, readString2)
        }

        override fun newArray(size: Int): Array<BrandTagInteractionStickerStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            /**
             * Used only by the creator's PatchProxy call, separate from the struct's
             * changeQuickRedirect.
             */
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }
    }
}
