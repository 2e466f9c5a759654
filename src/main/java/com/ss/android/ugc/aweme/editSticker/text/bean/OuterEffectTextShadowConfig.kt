/*
 * Holds a text shadow's radius, x and y offsets and color string, filled by Gson through the
 * serialized names and passed between Android components as a Parcelable. Writing goes through
 * writeToParcel and reading through ParcelCreator.createFromParcel, and the two must use the same
 * field order. createFromParcel, equals, hashCode, toString and writeToParcel each first call
 * PatchProxy.proxy with their arguments, a redirect field and a numeric id. When that result
 * reports isSupported, its value is returned instead of running the local code.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * color is nullable. A null color counts as 0 in hashCode and is carried through the parcel by
 * writeString and readString.
 */
data class OuterEffectTextShadowConfig(
    @SerializedName("radius") val radius: Float = 0f,
    @SerializedName("offsetX") val offsetX: Float = 0f,
    @SerializedName("offsetY") val offsetY: Float = 0f,
    @SerializedName("color") val color: String? = "#FF888888"
) : Parcelable {

    /**
     * Rebuilds instances for the CREATOR field below. It consults its own patchRedirect field, not
     * the outer changeQuickRedirect.
     */
    class ParcelCreator : Parcelable.Creator<OuterEffectTextShadowConfig> {

        override fun createFromParcel(parcel: Parcel): OuterEffectTextShadowConfig? {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(parcel),
                this,
                patchRedirect,
                false,
                5190
            )
            if (result.isSupported) {
                return result.result as OuterEffectTextShadowConfig?
            } else {
                // Reads three floats and then the string, in exactly the order writeToParcel
                // writes them. Changing one side without the other shifts every later value read.
                val radius: Float = parcel.readFloat()
                val offsetX: Float = parcel.readFloat()
                val offsetY: Float = parcel.readFloat()
                val color: String? = parcel.readString()
                return OuterEffectTextShadowConfig(
                    radius,
                    offsetX,
                    offsetY,
                    color
                )
            }
        }

        /**
         * Returns an array of the requested size filled with null, as the Parcelable contract
         * allows.
         */
        override fun newArray(size: Int): Array<OuterEffectTextShadowConfig?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            5192
        )
        if (result.isSupported) {
            return result.result as Boolean
        } else if (this === other) {
            return true
        } else {
            if (other !is OuterEffectTextShadowConfig) {
                return false
            } else {
                // Float.compare is used instead of == so that 0.0f and -0.0f are unequal and NaN
                // equals NaN. This matches the floatToIntBits values used in hashCode, so equal
                // objects get equal hashes.
                return java.lang.Float.compare(
                    this.radius,
                    other.radius
                ) == 0 && java.lang.Float.compare(
                    this.offsetX,
                    other.offsetX
                ) == 0 && java.lang.Float.compare(
                    this.offsetY,
                    other.offsetY
                ) == 0 && this.color == other.color
            }
        }
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5191)
        if (result.isSupported) {
            return result.result as Int
        } else {
            // Each float contributes its raw bits, and the fields are folded with multiplier 31 in
            // declaration order; a null color adds 0. For example, all-zero floats with a null
            // color give 0, since floatToIntBits(0f) is 0.
            return ((java.lang.Float.floatToIntBits(this.radius) * 31 + java.lang.Float.floatToIntBits(
                this.offsetX
            )) * 31 + java.lang.Float.floatToIntBits(this.offsetY)) * 31 + if (this.color != null) this.color.hashCode() else 0
        }
    }

    override fun toString(): String {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5193)
        if (result.isSupported) {
            return result.result as String
        } else {
            return "OuterEffectTextShadowConfig(radius=" + this.radius + ", offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ", color=" + this.color + ")"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(parcel, flags),
                this,
                changeQuickRedirect,
                false,
                5196
            ).isSupported
        ) {
            // This order defines the layout that createFromParcel reads back.
            parcel!!.writeFloat(this.radius)
            parcel.writeFloat(this.offsetX)
            parcel.writeFloat(this.offsetY)
            parcel.writeString(this.color)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<OuterEffectTextShadowConfig> = ParcelCreator()
    }
}
