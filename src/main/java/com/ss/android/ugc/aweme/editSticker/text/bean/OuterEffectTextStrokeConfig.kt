/*
 * Describes a text outline: its width, a color string and the join style as an int. Gson loads it
 * through the snake_case serialized names, and it moves between Android components as a
 * Parcelable. writeToParcel and ParcelCreator.createFromParcel share one field order: float, then
 * string, then int. createFromParcel, equals, hashCode, toString and writeToParcel each call
 * PatchProxy.proxy first and return its result when isSupported is set, otherwise running the
 * local code.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * strokeJoin stores an enum ordinal rather than a Paint.Join, so the default is ROUND's position
 * within Paint.Join. No range check is made, so any int passes through the parcel unchanged.
 */
data class OuterEffectTextStrokeConfig(
    @SerializedName("stroke_width") val strokeWidth: Float = 0f,
    @SerializedName("stroke_color") val strokeColor: String? = "#ff000000",
    @SerializedName("stroke_join") val strokeJoin: Int = Paint.Join.ROUND.ordinal
) : Parcelable {

    class ParcelCreator : Parcelable.Creator<OuterEffectTextStrokeConfig> {

        override fun createFromParcel(parcel: Parcel): OuterEffectTextStrokeConfig? {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(parcel),
                this,
                patchRedirect,
                false,
                5197
            )
            if (result.isSupported) {
                return result.result as OuterEffectTextStrokeConfig?
            } else {
                // The order is float, string, int, mirroring writeToParcel. Because the string
                // sits between the two numbers, any added field must keep both sides aligned.
                val strokeWidth: Float = parcel.readFloat()
                val strokeColor: String? = parcel.readString()
                val strokeJoin: Int = parcel.readInt()
                return OuterEffectTextStrokeConfig(
                    strokeWidth,
                    strokeColor,
                    strokeJoin
                )
            }
        }

        /**
         * Returns a null-filled array of the given size.
         */
        override fun newArray(size: Int): Array<OuterEffectTextStrokeConfig?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            5199
        )
        if (result.isSupported) {
            return result.result as Boolean
        } else if (this === other) {
            return true
        } else {
            if (other !is OuterEffectTextStrokeConfig) {
                return false
            } else {
                // Float.compare makes -0.0f differ from 0.0f and NaN equal itself, in step with
                // floatToIntBits in hashCode. Kotlin's == on strokeColor handles null on either
                // side.
                return java.lang.Float.compare(
                    this.strokeWidth,
                    other.strokeWidth
                ) == 0 && this.strokeColor == other.strokeColor && this.strokeJoin == other.strokeJoin
            }
        }
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5198)
        if (result.isSupported) {
            return result.result as Int
        } else {
            // Takes the width bits times 31, adds the color hash (0 for null), multiplies by 31
            // and adds the join ordinal. Example: width 0f, null color and join 1 give
            // (0*31+0)*31+1 = 1.
            return (java.lang.Float.floatToIntBits(this.strokeWidth) * 31 + if (this.strokeColor != null) this.strokeColor.hashCode() else 0) * 31 + this.strokeJoin
        }
    }

    override fun toString(): String {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5201)
        if (result.isSupported) {
            return result.result as String
        } else {
            return "OuterEffectTextStrokeConfig(strokeWidth=" + this.strokeWidth + ", strokeColor=" + this.strokeColor + ", strokeJoin=" + this.strokeJoin + ")"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(parcel, flags),
                this,
                changeQuickRedirect,
                false,
                5202
            ).isSupported
        ) {
            // Writes float, string and int, the sequence createFromParcel expects.
            parcel!!.writeFloat(this.strokeWidth)
            parcel.writeString(this.strokeColor)
            parcel.writeInt(this.strokeJoin)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android finds this public static CREATOR field by name when unparcelling this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OuterEffectTextStrokeConfig> = ParcelCreator()
    }
}
