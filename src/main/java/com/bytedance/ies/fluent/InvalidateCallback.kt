/*
 * Receives invalidations from the PatchingCache that FluentList builds and prunes the shared
 * selection maps and the owner's sub-lists. A null key clears counts and replacements and disposes
 * every PageCache sub-list before emptying subLists. A non-null key removes that item's count,
 * every replacement pointing to it, and its own sub-list.
 */
package com.bytedance.ies.fluent

import com.bytedance.ies.fluent.cache.PageCache

class InvalidateCallback<Item: Any>(
        private val counts: MutableMap<Item, Int>,
        private val replacements: MutableMap<Item, Item?>,
        private val owner: FluentList<Item, *, *>
) : (Item?) -> Unit {
    override fun invoke(key: Item?) = onInvalidate(key)

    private fun onInvalidate(item: Item?) {
        if (item == null) {
            counts.clear()
            replacements.clear()
            owner.subLists.forEach {
                val cache = it.value.delegate
                if (cache is PageCache<*>) {
                    cache.dispose()
                }
            }
            owner.subLists.clear()
        } else {
            counts.remove(item)
            // Iterates a snapshot so that removing entries does not disturb the iteration.
            replacements.toList().forEach {
                if (it.second == item) {
                    replacements.remove(it.first)
                }
            }
            val cache = owner.subLists.remove(item)?.delegate
            if (cache is PageCache<*>) {
                cache.dispose()
            }
        }
    }
}
