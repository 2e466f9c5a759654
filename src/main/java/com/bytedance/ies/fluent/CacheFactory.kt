/*
 * Supplies the ExcludingCache that FluentList builds lazily, pairing the given mutable cache with
 * the counts map of the owner's SelectionListState.
 */
package com.bytedance.ies.fluent

import com.bytedance.ies.fluent.cache.ExcludingCache
import com.bytedance.ies.fluent.cache.MutableCache

class CacheFactory<Item: Any, Response: Any, RequestParam: Any>(
        private val cache: MutableCache<Item>,
        private val owner: FluentList<Item, Response, RequestParam>
) : () -> ExcludingCache<Item> {
    /**
     * Because it implements () -> ExcludingCache, an instance can be passed straight to lazy().
     */
    override fun invoke(): ExcludingCache<Item> = createCache()

    /**
     * Throws ClassCastException unless store is a SelectionListState. FluentList's lazy calls this
     * once.
     */
    private fun createCache(): ExcludingCache<Item> =
            ExcludingCache(cache, (owner.store as SelectionListState<Item, RequestParam>).counts)
}
