/*
 * Holds two optional interval settings read from JSON under the bubble_notice_interval_seconds
 * keys, one for notices of the same type and one for different types. Each of equals, hashCode and
 * toString first calls PatchProxy.proxy with its arguments, this and the shared
 * changeQuickRedirect, and returns that result when isSupported is true. Otherwise it falls
 * through to the usual field-by-field data-class logic.
 */
package com.ss.android.ugc.aweme.homepage.api.data

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class BubbleNoticeSettings(
    @SerializedName("bubble_notice_interval_seconds_same_type")
    val sameTypeFrequency: Int? = null,
    @SerializedName("bubble_notice_interval_seconds_diff_type")
    val diffTypeFrequency: Int? = null,
) {
    companion object {
        /**
         * Shared by every instance and initialised to null. Each proxied method passes it to
         * PatchProxy on every call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            9230
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is BubbleNoticeSettings) return false
        return sameTypeFrequency == other.sameTypeFrequency && diffTypeFrequency == other.diffTypeFrequency
    }

    public override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            9229
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // A null field counts as 0, so null and 0 hash alike while equals still tells them apart.
        // For example, 3 and 5 give 31*3+5 = 98.
        var result = sameTypeFrequency ?: 0
        result = 31 * result + (diffTypeFrequency ?: 0)
        return result
    }

    public override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            9232
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "BubbleNoticeSettings(sameTypeFrequency=$sameTypeFrequency, diffTypeFrequency=$diffTypeFrequency)"
    }
}
