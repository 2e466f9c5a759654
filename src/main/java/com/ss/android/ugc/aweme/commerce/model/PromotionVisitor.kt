/*
 * Holds a list of visitor avatar images and a visitor count, mapped from JSON by Gson, and can be
 * serialized. Equality, hashing and the string form go through PatchProxy first via
 * changeQuickRedirect, and otherwise compare or combine both fields.
 */
package com.ss.android.ugc.aweme.commerce.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

data class PromotionVisitor(@SerializedName("avatar") var avatars: List<UrlModel> = emptyList(), @SerializedName("count") var count: Long = 0) : Serializable {
    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 3936)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this !== other) {
            return if (other is PromotionVisitor) {
                // List equality compares the avatars element by element in order, so the same
                // avatars in a different order are not equal.
                if (avatars != other.avatars || count != other.count)
                    false
                else
                    true
            } else {
                false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3934)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Gson may leave the list null
        var result = avatars?.hashCode() ?: 0
        // The count is folded to an Int by xoring its two halves and mixed in with the multiplier
        // 31, so equal visitors always get equal hashes.
        result = 31 * result + (count xor (count ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3937)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "PromotionVisitor(avatars=$avatars, count=$count)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
