/*
 * Holds up to five String keys mapped to List<Long> values in insertion order, evicting the
 * earliest-inserted key once a put makes six. Each override hands its arguments, the receiver, the
 * static changeQuickRedirect and its own int constant to PatchProxy.proxy, and returns the cast
 * proxy result whenever that result reports isSupported. When it does not, control falls through
 * to LinkedHashMap, so iteration order, value equality and the key, value and entry views are the
 * inherited ones.
 */
package com.ss.android.ugc.aweme.simreporterdt

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 有序LruMap
 */
internal class ListLruMap : LinkedHashMap<String,List<Long>>() {

    /**
     * Invoked by put and putAll after the new entry is linked in, and true drops eldest. Example:
     * keys a, b, c, d, e, then f gives size 6, so a goes and b through f remain; reading a key
     * with get does not move it, because the default constructor keeps insertion order.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, List<Long>>?): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(eldest), this, changeQuickRedirect, false, 39205)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        // Reads size through the overridden getter, so a proxied size answer changes when eviction
        // happens.
        return size > 5
    }

    override val values: MutableCollection<List<Long>>
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39203)
            if (patch.isSupported) {
                return patch.result as MutableCollection<List<Long>>
            }
            return super.values
        }


    override fun get(key: String): List<Long>? {
        val patch =
                PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 39217)
        if (patch.isSupported) {
            return patch.result as List<Long>?
        }
        return super.get(key)
    }


    override fun remove(key: String): List<Long>? {
        val patch =
                PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 39215)
        if (patch.isSupported) {
            return patch.result as List<Long>?
        }
        return super.remove(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, List<Long>>>
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39211)
            if (patch.isSupported) {
                return patch.result as MutableSet<MutableMap.MutableEntry<String, List<Long>>>
            }
            return super.entries
        }

    /**
     * Scans the entries comparing with List equality, so the cost grows with the number of
     * entries.
     */
    override fun containsValue(value: List<Long>): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 39206)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return super.containsValue(value)
    }

    /**
     * Returns defaultValue only when the key is absent; a present key returns its stored list.
     */
    override fun getOrDefault(key: String, defaultValue: List<Long>): List<Long> {
        val patch =
                PatchProxy.proxy(arrayOf(key, defaultValue), this, changeQuickRedirect, false, 39209)
        if (patch.isSupported) {
            return patch.result as List<Long>
        }
        return super.getOrDefault(key, defaultValue)
    }

    override val keys: MutableSet<String>
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39212)
            if (patch.isSupported) {
                return patch.result as MutableSet<String>
            }
            return super.keys
        }

    override fun containsKey(key: String): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 39218)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return super.containsKey(key)
    }

    override fun remove(key: String, value: List<Long>): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(key, value), this, changeQuickRedirect, false, 39213)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return super.remove(key, value)
    }

    override val size: Int
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39223)
            if (patch.isSupported) {
                return patch.result as Int
            }
            return super.size
        }

    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
