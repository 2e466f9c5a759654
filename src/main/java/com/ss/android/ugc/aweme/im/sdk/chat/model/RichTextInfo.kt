/*
 * Describes one rich-text span in a chat message: a map of info, a type code, a start location and
 * a length, which default to -1, -1 and 0 when a Kotlin caller omits them. Each of equals,
 * hashCode and toString tries PatchProxy with the shared changeQuickRedirect before computing its
 * field-by-field result.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RichTextInfo (
        @SerializedName("info") var info: HashMap<String, Any?>?,
        @SerializedName("infoType") var infoType: Int = -1,
        @SerializedName("location") var location: Int = -1,
        @SerializedName("length") var length: Int = 0
) : Serializable {

    override fun equals(other: Any?): Boolean {
            val patch = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 13793)
            if (patch.isSupported) {
                return patch.result as Boolean
            }
            // Compares info by map equality, so separate maps with the same entries match.
            return this === other || other is RichTextInfo && info == other.info && infoType == other.infoType && location == other.location
                    && length == other.length
    }

    override fun hashCode(): Int {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13792)
            if (patch.isSupported) {
                return patch.result as Int
            }
            // With the defaults and a null info: 0, then 31*0-1 = -1, then 31*(-1)-1 = -32, then
            // 31*(-32)+0 = -992, since an Int's hashCode is its own value.
            var result = info?.hashCode() ?: 0
            result = 31 * result + infoType.hashCode()
            result = 31 * result + location.hashCode()
            result = 31 * result + length.hashCode()
            return result
    }

    override fun toString(): String {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13794)
            if (patch.isSupported) {
                return patch.result as String
            }
            return "RichTextInfo(info=$info, infoType=$infoType, location=$location, length=$length)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
