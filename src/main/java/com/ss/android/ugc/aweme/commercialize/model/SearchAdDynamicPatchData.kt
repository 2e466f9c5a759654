/*
 * Holds the creative id, ad id, group id and log extra string of a search ad, filled by Gson from
 * the named JSON keys and Serializable for Java serialization. Each of equals, hashCode and
 * toString first asks PatchProxy. When the result reports isSupported, that result is returned as
 * is. Otherwise the method falls through to its own field-by-field body.
 */
package com.ss.android.ugc.aweme.commercialize.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchAdDynamicPatchData(
    @SerializedName("creative_id")
    var creativeId: Long?=null,
    @SerializedName("ad_id")
    var adId: Long?=null,
    @SerializedName("log_extra")
    var logExtra: String?=null,
    @SerializedName("group_id")
    var groupId: Long?=null
) : Serializable{

    /**
     * Two instances are equal only when all four fields match, with null matching only null. The
     * properties are var, so changing one after the object is used as a map key changes its
     * equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 4039)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is SearchAdDynamicPatchData) {
            return false
        }

        return creativeId == other.creativeId
                && adId == other.adId
                && logExtra == other.logExtra
                && groupId == other.groupId
    }


    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4037)
        if (result.isSupported) {
            return result.result as Int
        }
        // Folds the four fields in order with multiplier 31, counting null as 0. For example,
        // creativeId 1, adId 2, logExtra null and groupId 3 give 31, then 1023, then 31713, and
        // finally 31716.
        var hash = (creativeId?.hashCode() ?: 0) * 31
        hash = (hash + (adId?.hashCode() ?: 0)) * 31
        hash = (hash + (logExtra?.hashCode() ?: 0)) * 31
        return hash + (groupId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4041)
        if (result.isSupported) {
            return result.result as String
        }
        return "SearchAdDynamicPatchData(creativeId=" + this.creativeId + ", adId=" + this.adId + ", logExtra=" + this.logExtra + ", groupId=" + this.groupId + ')'
    }


    companion object {
        // Hotfix hook consulted by PatchProxy before each method body runs.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
