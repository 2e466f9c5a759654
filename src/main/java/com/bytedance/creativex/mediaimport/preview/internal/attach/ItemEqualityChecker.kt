/*
 * Treats two media items as the same when they are one reference, or equal with a negative
 * rotation; a null old item never matches.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach

import com.bytedance.creativex.mediaimport.repository.api.MediaItem

internal object ItemEqualityChecker : (MediaItem?, MediaItem?) -> Boolean {
    override fun invoke(old: MediaItem?, new: MediaItem?): Boolean {
        return isSameItem(old, new)
    }

    private fun isSameItem(old: MediaItem?, new: MediaItem?): Boolean {
        return old.takeIf {
            old === new || (it?.rotation ?: -1) < 0 && it == new
        } != null
    }
}
