/*
 * Holds a product id and a schema string, which Gson maps to the JSON keys product_id and schema,
 * and lets the pair travel between Android components as a Parcelable. Each overridden method
 * first passes its arguments to PatchProxy.proxy along with the companion's changeQuickRedirect.
 * When that result reports isSupported, the method returns the proxied result and skips its own
 * body. A Parcel carries no field names, so writeToParcel and the creator's createFromParcel must
 * both handle productId first and schema second.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductTagInteractionStickerStruct(
    @SerializedName("product_id")
    var productId: String? = null,
    @SerializedName("schema")
    var schema: String? = null
): Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51836)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Identity returns true at once. Otherwise a different type or any differing field gives
        // false, and two nulls count as equal because != on nullable values treats null == null as
        // true.
        if (this !== other) {
            if (other !is ProductTagInteractionStickerStruct ||
                productId != other.productId ||
                schema != other.schema ) {
                    return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51835)
        if (result.isSupported) {
            return result.result as Int
        }
        // The nullable hashCode gives 0 for null, so a struct with both fields null hashes to 31 *
        // 0 + 0 = 0.
        return 31 * productId.hashCode() + schema.hashCode()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51837)
        if (result.isSupported) {
            return result.result as String
        }
        return "ProductTagInteractionStickerStruct(productId=$productId, schema=$schema)"
    }

    /**
     * Inside with(parcel), a bare this means the Parcel, so the proxy call has to name the struct
     * as this@ProductTagInteractionStickerStruct.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (PatchProxy.proxy(
                arrayOf(parcel, flags),
                this@ProductTagInteractionStickerStruct,
                changeQuickRedirect,
                false,
                51838
            ).isSupported
        ) {
            return@with
        }
        // writeString accepts null and readString returns it as null, so null fields survive the
        // round trip.
        writeString(productId)
        writeString(schema)
    }

    object ProductTagInteractionStickerStructCreator : Parcelable.Creator<ProductTagInteractionStickerStruct> {
        /**
         * This redirect is separate from the companion's, so the creator's proxy check reads its
         * own field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): ProductTagInteractionStickerStruct = with(parcel) {
            val result = PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this@ProductTagInteractionStickerStructCreator,
                    changeQuickRedirect,
                    false,
                    51834
                )
            if (result.isSupported) {
                return@with result.result as ProductTagInteractionStickerStruct
            }
            // Arguments are evaluated left to right, so the first readString fills productId and
            // the second fills schema, mirroring writeToParcel.
            ProductTagInteractionStickerStruct(
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<ProductTagInteractionStickerStruct?> = arrayOfNulls(size)
    }

    companion object {
        // Hotfix redirect consulted by PatchProxy before the instrumented methods run
@JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
@JvmField
        val CREATOR: Parcelable.Creator<ProductTagInteractionStickerStruct> = ProductTagInteractionStickerStructCreator
    }
}
