/*
 * Carries the minor-mode setting and its accompanying text, read from the JSON keys is_minor_mode
 * and minor_content and passed around as a Parcelable. The parcel holds the Boolean as an int, 1
 * or 0, followed by the string, and CmplSettingsResponseCreator reads them back in that order.
 * Every overridden method first offers its call to PatchProxy.proxy with changeQuickRedirect and a
 * fixed id, and returns the proxied result when isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyV1CmplSettingsResponse(
    /**
     * 青少年模式
     */
    @SerializedName("is_minor_mode")
    var isMinorMode: Boolean = false,
    /**
     * 青少年模式文案
     */
    @SerializedName("minor_content")
    var minorContent: String? = ""
) : Parcelable, Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SicilyV1CmplSettingsResponse> = CmplSettingsResponseCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Two instances are equal when both fields match; a null minorContent equals only another
     * null, not the default empty string.
     */
    override fun equals(other: Any?): Boolean {
        val patchRstBegin = PatchProxy.proxy(arrayOf(
            other
        ), this, changeQuickRedirect, false, 52685);
        if (patchRstBegin.isSupported) {
            return patchRstBegin.result as Boolean;
        }
        if (this === other) return true
        if (other !is SicilyV1CmplSettingsResponse) return false

        if (isMinorMode != other.isMinorMode) return false
        return minorContent == other.minorContent
    }

    override fun hashCode(): Int {
        val patchRstBegin = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52684);
        if (patchRstBegin.isSupported) {
            return patchRstBegin.result as Int;
        }
        // Example: isMinorMode true and minorContent null give 31*1+0 = 31; false with null gives
        // 0.
        var result = if (isMinorMode) 1 else 0
        result = 31 * result + (minorContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchRstBegin = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52687);
        if (patchRstBegin.isSupported) {
            return patchRstBegin.result as String;
        }
        return "SicilyV1CmplSettingsResponse(isMinorMode=$isMinorMode, minorContent=$minorContent)"
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        val patchRstBegin = PatchProxy.proxy(arrayOf(parcel, Integer.valueOf(i)), this,
            changeQuickRedirect, false, 52688);
        if (patchRstBegin.isSupported) {
            return;
        }
        parcel.writeInt(if (isMinorMode) 1 else 0)
        // minorContent defaults to an empty string but may be null; writeString accepts null and
        // readString returns it as null, so null survives the round trip.
        parcel.writeString(minorContent)
    }

    class CmplSettingsResponseCreator : Parcelable.Creator<SicilyV1CmplSettingsResponse> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): SicilyV1CmplSettingsResponse {
            val patchRstBegin = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52683);
            if (patchRstBegin.isSupported) {
                return patchRstBegin.result as SicilyV1CmplSettingsResponse;
            }
            // Any nonzero int reads as true, which matches the 1 that writeToParcel writes for
            // true.
            val isMinorMode = parcel.readInt() != 0
            val minorContent = parcel.readString()
            return SicilyV1CmplSettingsResponse(isMinorMode, minorContent)
        }

        /**
         * Used by Android to allocate typed arrays; each slot starts as null.
         */
        override fun newArray(size: Int): Array<SicilyV1CmplSettingsResponse?> = arrayOfNulls(size)
    }
}
