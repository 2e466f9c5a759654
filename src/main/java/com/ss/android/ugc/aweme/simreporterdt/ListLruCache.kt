/*
 * Keeps at most five String-to-List<Long> entries in a LinkedHashMap, dropping the oldest-inserted
 * entry when a put pushes the count past five. Every overridden member first calls
 * PatchProxy.proxy with its arguments, the instance, the shared changeQuickRedirect and a
 * member-specific int. When the returned object reports isSupported, its result is cast and
 * returned in place of the inherited behavior. Otherwise each member falls through to the matching
 * LinkedHashMap call, so ordering, lookups and views behave as in the standard map.
 */
package com.ss.android.ugc.aweme.simreporterdt

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 有序LruMap
 */
internal class ListLruCache : LinkedHashMap<String,List<Long>>() {

    /**
     * LinkedHashMap calls this after each insertion, and returning true removes eldest. With the
     * default constructor the order is insertion order, so the eldest is the key inserted first
     * and reads never reorder it. Example: putting a sixth distinct key makes size 6, 6 > 5, so
     * the first key is removed and five remain; re-putting an existing key leaves size at five and
     * evicts nothing.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, List<Long>>?): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(eldest), this, changeQuickRedirect, false, 39226)
        if (patch.isSupported) {
            // The cast throws if the proxied result is not a Boolean, including when it is null.
            return patch.result as Boolean
        }
        // size here goes through the overridden getter below, so that getter's own proxy check
        // also takes part in the eviction decision.
        return size > 5
    }


    /**
     * The inherited view is backed by the map, so removing a list through it removes its entry
     * from the map.
     */
    override val values: MutableCollection<List<Long>>
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39224)
            if (patch.isSupported) {
                return patch.result as MutableCollection<List<Long>>
            }
            return super.values
        }


    override fun get(key: String): List<Long>? {
        val patch =
                PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 39238)
        if (patch.isSupported) {
            return patch.result as List<Long>?
        }
        return super.get(key)
    }

    override fun remove(key: String): List<Long>? {
        val patch =
                PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 39236)
        if (patch.isSupported) {
            return patch.result as List<Long>?
        }
        return super.remove(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, List<Long>>>
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39232)
            if (patch.isSupported) {
                return patch.result as MutableSet<MutableMap.MutableEntry<String, List<Long>>>
            }
            return super.entries
        }

    override fun containsValue(value: List<Long>): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 39227)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return super.containsValue(value)
    }

    override fun getOrDefault(key: String, defaultValue: List<Long>): List<Long> {
        val patch =
                PatchProxy.proxy(arrayOf(key, defaultValue), this, changeQuickRedirect, false, 39230)
        if (patch.isSupported) {
            return patch.result as List<Long>
        }
        return super.getOrDefault(key, defaultValue)
    }

    override val keys: MutableSet<String>
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39233)
            if (patch.isSupported) {
                return patch.result as MutableSet<String>
            }
            return super.keys
        }

    override fun containsKey(key: String): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 39239)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return super.containsKey(key)
    }

    /**
     * Removes only when key currently maps to a list equal to value element by element; otherwise
     * the map is unchanged and false is returned.
     */
    override fun remove(key: String, value: List<Long>): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(key, value), this, changeQuickRedirect, false, 39234)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return super.remove(key, value)
    }

    override val size: Int
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39244)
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
