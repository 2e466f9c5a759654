/*
 * Wraps an optional Gson-mapped list of picture URL models under the key "pictures". Equality and
 * the hash depend on that list alone. Each overridden method first returns a PatchProxy result
 * when one is supported, using the shared changeQuickRedirect.
 */
package com.ss.android.ugc.aweme.musicdsp

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel

data class MDMusicMedia(@field:SerializedName("pictures")var pictures: ArrayList<UrlModel>? = null) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 32760)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is MDMusicMedia) return false
        // List equality goes element by element, so equal UrlModel entries in the same order
        // match, and a null list matches only another null list.
        if (pictures != other.pictures) return false
        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 32759)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null list hashes to 0, which is also the hash of an instance built with the default.
        return pictures?.hashCode() ?: 0
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 32762)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "MDMusicMedia(pictures=$pictures)"
    }

}
