/*
 * Carries a single portrait flag for a text sticker cover and passes it between Android components
 * as a Parcelable, storing the flag as an int. equals and hashCode here run directly, with no
 * PatchProxy check. createFromParcel, toString and writeToParcel still consult the proxy first and
 * use its result when isSupported is set.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class TextStickerCoverExtraData(
    val isPortrait: Boolean = true
) : Parcelable {

    class ParcelCreator : Parcelable.Creator<TextStickerCoverExtraData> {

        override fun createFromParcel(parcel: Parcel): TextStickerCoverExtraData? {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(parcel),
                this,
                patchRedirect,
                false,
                5213
            )
            if (result.isSupported) {
                return result.result as TextStickerCoverExtraData?
            } else {
                // Any nonzero int reads as true, so only 0 gives false. writeToParcel itself only
                // ever writes 1 or 0.
                val portrait: Boolean = parcel.readInt() != 0
                return TextStickerCoverExtraData(
                    portrait
                )
            }
        }

        override fun newArray(size: Int): Array<TextStickerCoverExtraData?> {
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

    /**
     * Two instances are equal exactly when their isPortrait values match; there is no proxy check
     * here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other !is TextStickerCoverExtraData) {
                return false
            } else {
                return this.isPortrait == other.isPortrait
            }
        }
    }

    override fun hashCode(): Int {
        // true hashes to 1 and false to 0, so equal objects always share a hash.
        val result: Int = if (this.isPortrait) 1 else 0
        return if (result != 0) 1 else result
    }

    override fun toString(): String {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5215)
        if (result.isSupported) {
            return result.result as String
        } else {
            return "TextStickerCoverExtraData(isPortrait=" + this.isPortrait + ")"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(parcel, flags),
                this,
                changeQuickRedirect,
                false,
                5217
            ).isSupported
        ) {
            // Booleans go into the parcel as the int 1 or 0, which createFromParcel maps back with
            // a nonzero test.
            parcel!!.writeInt(if (this.isPortrait) 1 else 0)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android looks up this public static CREATOR field by name to rebuild instances from a
         * parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TextStickerCoverExtraData> = ParcelCreator()
    }
}
