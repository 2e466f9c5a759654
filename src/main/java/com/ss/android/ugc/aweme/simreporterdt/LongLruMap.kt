/*
 * Stores String keys with Long values in a LinkedHashMap capped at ten entries, removing the
 * earliest-inserted key when a put pushes the count to eleven. Each override consults
 * PatchProxy.proxy first with its arguments, the instance, the shared changeQuickRedirect and its
 * own int constant. A result reporting isSupported is cast and returned instead of the inherited
 * answer; otherwise the call goes straight to LinkedHashMap.
 */
package com.ss.android.ugc.aweme.simreporterdt

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class LongLruMap : LinkedHashMap<String,Long>() {

    /**
     * Called after each insertion. Example: ten distinct keys fill the map; an eleventh makes size
     * 11, 11 > 10, so the first-inserted key is dropped. Overwriting an existing key keeps size at
     * ten and keeps that key's original position, so if it was first it is still the next to go.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>?): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(eldest), this, changeQuickRedirect, false, 39248)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        // size is the overridden getter, so its proxy check is part of this decision too.
        return size > 10
    }

    override fun remove(key: String): Long? {
        val patch =
                PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 39249)
        if (patch.isSupported) {
            return patch.result as Long?
        }
        return super.remove(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, Long>>
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39254)
            if (patch.isSupported) {
                return patch.result as MutableSet<MutableMap.MutableEntry<String, Long>>
            }
            return super.entries
        }

    /**
     * Compares against every stored value using boxed Long equality, so 5L matches a stored 5L.
     */
    override fun containsValue(value: Long): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 39252)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return super.containsValue(value)
    }

    override val keys: MutableSet<String>
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39255)
            if (patch.isSupported) {
                return patch.result as MutableSet<String>
            }
            return super.keys
        }

    override fun containsKey(key: String): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 39260)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return super.containsKey(key)
    }

    override fun get(key: String): Long? {
        val patch =
                PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 39247)
        if (patch.isSupported) {
            return patch.result as Long?
        }
        return super.get(key)
    }


    override val values: MutableCollection<Long>
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39245)
            if (patch.isSupported) {
                return patch.result as MutableCollection<Long>
            }
            return super.values
        }

    override fun getOrDefault(key: String, defaultValue: Long): Long {
        val patch =
                PatchProxy.proxy(arrayOf(key, defaultValue), this, changeQuickRedirect, false, 39259)
        if (patch.isSupported) {
            // Casting to a non-null Long throws if the proxy result is null.
            return patch.result as Long
        }
        return super.getOrDefault(key, defaultValue)
    }

    /**
     * Removes only when key is mapped to an equal Long; it returns false and leaves the map
     * unchanged otherwise.
     */
    override fun remove(key: String, value: Long): Boolean {
        val patch =
                PatchProxy.proxy(arrayOf(key,value), this, changeQuickRedirect, false, 39257)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return super.remove(key, value)
    }

    override val size: Int
        get() {
            val patch =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 39265)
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
