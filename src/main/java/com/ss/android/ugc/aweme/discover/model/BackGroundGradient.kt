/*
 * Carries the three color strings of a gradient background, read by Gson from start_color,
 * center_color and end_color. Each of equals, hashCode and toString first offers the call to
 * PatchProxy and returns its result if isSupported. Otherwise it compares, hashes or prints the
 * three fields in start, center, end order.
 */
package com.ss.android.ugc.aweme.discover.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BackGroundGradient(
    @SerializedName("start_color")
    val startColor:String?,
    @SerializedName("center_color")
    val centerColor:String?,
    @SerializedName("end_color")
    val endColor:String?
):Serializable {
    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 4391)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is BackGroundGradient) {
            return false
        }

        // Any color may be null. Two gradients are equal only when each position matches, so a
        // null start color differs from every non-null start color.
        return startColor == other.startColor &&
                centerColor == other.centerColor &&
                endColor == other.endColor
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4390)
        if (result.isSupported) {
            return result.result as Int
        }
        // Uses the same three fields as equals, so equal gradients always hash alike. With only
        // endColor set to "a" the result is 97, and with all three null it is 0.
        var hash = (startColor?.hashCode() ?: 0) * 31
        hash = (hash + (centerColor?.hashCode() ?: 0)) * 31
        return hash + (endColor?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4393)
        if (result.isSupported) {
            return result.result as String
        }
        return "BackGroundGradient(startColor=" + this.startColor + ", centerColor=" + this.centerColor + ", endColor=" + this.endColor + ')'
    }

    companion object {
        // Hotfix hook consulted by PatchProxy before each method body runs.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
