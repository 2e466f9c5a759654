/*
 * Holds two nullable strings, eventType and from, as a serializable data class whose equals,
 * hashCode and toString are written out by hand. Each of the three first asks PatchProxy.proxy and
 * returns its result when isSupported is true; otherwise it falls back to field-by-field logic.
 */
package com.ss.android.ugc.aweme.search

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.Serializable

data class MixFlowParam(
        val eventType: String?,
        val from: String?,
): Serializable {
    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(
                other
            ), this, changeQuickRedirect, false, 36658)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // The same instance is always equal, any object that is not a MixFlowParam is unequal, and
        // two nulls in the same field compare as equal.
        if (this === other) return true
        if (other !is MixFlowParam) return false

        if (eventType != other.eventType) return false
        if (from != other.from) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 36657)
        if (proxyResult.isSupported) {
        return proxyResult.result as Int
    }
    // Null fields hash to 0 and the fields combine as 31 * hash(eventType) + hash(from), so (null,
    // null) hashes to 0, which keeps this consistent with equals.
    var result = eventType?.hashCode() ?: 0
        result = 31 * result + (from?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 36660)
        if (proxyResult.isSupported) {
        return proxyResult.result as String
    }
        return "MixFlowParam(eventType=$eventType, from=$from)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
