/*
 * Keeps string lists in an in-memory LRU map of up to 1000 entries and mirrors them to a persisted
 * reporter entry named after the cache, plus a companion "_data" entry. saveList normalizes the
 * key and posts the work to the config executor, which updates memory and persists both entries.
 * getList reads memory first; on a miss with fallback enabled, it parses the persisted string.
 * loadAllFromStore refills memory from the persisted entry, and restoreFromBackup walks the
 * "_data" entry and hands parsed maps to StringCacheWriter.
 */
package com.bytedance.cache.store

import com.bytedance.common.utility.e
import com.bytedance.config2.ConfigManager
import com.bytedance.config2.cache.StringCacheWriter
import com.bytedance.config2.cache.parser.StringMapParser
import com.bytedance.config2.runtime.ConfigExecutor

class StringListCache(val cacheName: String) {

    // Evicted keys are also dropped from both persisted entries.
    var cache = LruCache<String, List<String>>(1000).apply {
        setEvictionListener { key, _ ->
            ConfigManager.getReporter()?.getEntry(cacheName)?.remove(key)
            ConfigManager.getReporter()?.getEntry("${cacheName}_data")?.remove(key)
        }
    }

    fun clear() {
        cache.evictAll()
    }

    fun restoreFromBackup() {
        ConfigManager.getReporter()?.getEntry("${cacheName}_data")?.map?.forEach {
            runCatching {
                runCatching {
                    it.value?.apply {
                        StringMapParser.parse(this.toString())?.apply {
                            // Each "_data" value is parsed as a string map and saved under this
                            // cache's name; a failure on one entry is swallowed, so the loop goes
                            // on.
                            StringCacheWriter.save(cacheName, this, true)
                        }
                    }
                }
            }
        }
    }

    fun loadAllFromStore() {
        ConfigManager.getReporter()?.getEntry(cacheName)?.map?.forEach {
            runCatching {
                it.value?.apply {
                    runCatching {
                        // Stored lists are joined with ", ".
                        val value: List<String> = this.toString().let {
                            // An empty stored string becomes an empty list, because "".split(", ")
                            // would give [""] rather than [].
                            if (it.isEmpty()) {
                                ArrayList<String>()
                            } else {
                                it.split(", ")
                            }
                        }
                        // This is the forEach entry's key, stored as persisted, with no further
                        // normalization.
                        cache.put(it.key, value)
                    }
                }
            }
        }
    }

    fun getList(key: String): List<String>? {
        runCatching {
            val validKey = e.b(key).trim()
            var cacheValue = cache[validKey]
            // On a memory miss, the persisted string is split the same way as in loadAllFromStore;
            // the result is returned but not put into the LRU map.
            if (cacheValue == null && ConfigManager.isFallbackEnabled()) {
                ConfigManager.getReporter()?.getEntry(cacheName)?.apply {
                    val storedValue = getValue(validKey)
                    if (storedValue != null) {
                        cacheValue = if (storedValue.isEmpty()) {
                            ArrayList<String>()
                        } else {
                            storedValue.split(", ")
                        }
                    }
                }
            }
            return cacheValue
        }
        // Any exception during normalization or lookup ends here, so the caller sees null.
        return null
    }

    fun saveList(key: String, value: List<String>) {
        // The write runs on the executor with zero delay, so a getList called right after saveList
        // may still see the old value.
        ConfigExecutor.postDelayed(
            {
                val validKey = e.b(key).trim()
                cache.put(validKey.trim(), value)
                runCatching {
                    // joinToString's default separator is ", ", which matches the readers' split,
                    // e.g. [a, b] is stored as "a, b".
                    ConfigManager.getReporter()?.getEntry(cacheName)?.putValue(
                        validKey,
                        value.joinToString()
                    )

                    // The "_data" entry keeps the original key for the normalized one.
                    ConfigManager.getReporter()?.getEntry("${cacheName}_data")?.putValue(
                        validKey,
                        key
                    )
                }
            },
            0
        )
    }
}
