/*
 * Holds one nullable upload-method string as a serializable value, with equality, hashing and text
 * form written out by hand. Each override first passes its arguments to PatchProxy.proxy with the
 * shared changeQuickRedirect field and returns the proxied result when it reports isSupported.
 * Otherwise it falls through to the plain value logic.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.Serializable

data class MessageSource(
    val uploadMethod: String?,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 14006)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The same instance is equal at once. Any other object is equal only if it is a
        // MessageSource whose uploadMethod matches, and two null methods count as a match.
        if (this !== other) {
            return other is MessageSource && uploadMethod == other.uploadMethod
        }
        return true
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14005)
        if (result.isSupported) {
            return result.result as Int
        }
        // A null uploadMethod hashes to 0, which keeps two equal null-method instances at the same
        // hash.
        return uploadMethod?.hashCode() ?: 0
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14007)
        if (result.isSupported) {
            return result.result as String
        }
        return "ImageUploadLogParams(uploadMethod=$uploadMethod)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
