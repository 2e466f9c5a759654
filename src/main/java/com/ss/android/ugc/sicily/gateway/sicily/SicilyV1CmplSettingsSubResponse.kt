/*
 * Carries minor-mode settings plus two optional flags, isMinorU14 and hasButton, mapped from JSON
 * and passed as a Parcelable. Each nullable Boolean takes two ints in the parcel, a presence
 * marker and then the value, while isMinorMode takes a single int. The creator reads the fields
 * back in the same order: isMinorMode, minorContent, isMinorU14, hasButton. Each overridden method
 * defers first to PatchProxy.proxy and returns its result when isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two nullable flags keep an absent value apart from false; equals, hashCode and the parcel
 * code each treat null separately from false.
 */
data class SicilyV1CmplSettingsSubResponse(
    /**
     * 青少年模式
     */
    @SerializedName("is_minor_mode")
    var isMinorMode: Boolean = false,
    /**
     * 青少年模式文案
     */
    @SerializedName("minor_content")
    var minorContent: String? = "",

    /**
     * 是否 u14 用户
     */
    @SerializedName("is_minor_u14")
    var isMinorU14: Boolean? = null,

    /**
     * 是否有按钮
     */
    @SerializedName("has_button")
    var hasButton: Boolean? = null
) : Parcelable, Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SicilyV1CmplSettingsSubResponse> = CmplSettingsSubResponseCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val patchRstBegin = PatchProxy.proxy(arrayOf(
            other
        ), this, changeQuickRedirect, false, 52693);
        if (patchRstBegin.isSupported) {
            return patchRstBegin.result as Boolean;
        }
        if (this === other) return true
        if (other !is SicilyV1CmplSettingsSubResponse) return false

        if (isMinorMode != other.isMinorMode) return false
        if (minorContent != other.minorContent) return false
        // Null and false are different here, so a response lacking is_minor_u14 does not equal one
        // where it is false.
        if (isMinorU14 != other.isMinorU14) return false
        return hasButton == other.hasButton
    }

    override fun hashCode(): Int {
        val patchRstBegin = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52692);
        if (patchRstBegin.isSupported) {
            return patchRstBegin.result as Int;
        }
        var result = if (isMinorMode) 1 else 0
        result = 31 * result + (minorContent?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, while null contributes 0, so
        // the three states hash differently.
        result = 31 * result + (isMinorU14?.hashCode() ?: 0)
        result = 31 * result + (hasButton?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchRstBegin = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52695);
        if (patchRstBegin.isSupported) {
            return patchRstBegin.result as String;
        }
        return "SicilyV1CmplSettingsSubResponse(isMinorMode=$isMinorMode, minorContent=$minorContent, " +
                "isMinorU14=$isMinorU14, hasButton=$hasButton)"
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        val patchRstBegin = PatchProxy.proxy(arrayOf(parcel, Integer.valueOf(i)), this,
            changeQuickRedirect, false, 52696);
        if (patchRstBegin.isSupported) {
            return;
        }
        parcel.writeInt(if (isMinorMode) 1 else 0)
        parcel.writeString(minorContent)
        // isMinorU14 false writes 1 then 0, true writes 1 then 1, and null writes only 0.
        if (isMinorU14 != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isMinorU14!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // hasButton uses the same two-int scheme and must come after isMinorU14, because the
        // creator reads them in that order.
        if (hasButton != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasButton!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class CmplSettingsSubResponseCreator : Parcelable.Creator<SicilyV1CmplSettingsSubResponse> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): SicilyV1CmplSettingsSubResponse {
            val patchRstBegin = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52691);
            if (patchRstBegin.isSupported) {
                return patchRstBegin.result as SicilyV1CmplSettingsSubResponse;
            }
            val isMinorMode = parcel.readInt() != 0
            val minorContent = parcel.readString()
            // Each nullable flag is preceded by a presence marker
            val isMinorU14 = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            // The value int is consumed only when the marker is nonzero; reading it
            // unconditionally would misalign the stream for a null flag.
            val hasButton = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return SicilyV1CmplSettingsSubResponse(isMinorMode, minorContent, isMinorU14, hasButton)
        }

        /**
         * Used by Android to allocate typed arrays; each slot starts as null.
         */
        override fun newArray(size: Int): Array<SicilyV1CmplSettingsSubResponse?> = arrayOfNulls(size)
    }
}
