package com.bytedance.ies.bullet.service.base;

import org.json.JSONObject;

/**
 * Told when the pre-render cache gains an item, an item reports an event, or an item leaves.
 */
public interface PreRenderListener {
    void onItemAdded(CacheItem item);

    void onItemEvent(CacheItem item, JSONObject event);

    void onItemRemoved(CacheItem item);
}
