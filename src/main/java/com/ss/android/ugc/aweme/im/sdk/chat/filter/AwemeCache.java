/*
 * Keeps a bounded, insertion-ordered cache of Aweme items keyed by item id, in one static map
 * shared by all callers. putAweme evicts the earliest insert before adding a new key, and moves a
 * rewritten key to the newest position. getAweme hides PlaceholderAweme entries, but isCached
 * still reports them as present. Each method first offers the call to PatchProxy and returns its
 * result when isSupported is set.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class AwemeCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AwemeCache instance = new AwemeCache();
    public static final PlaceholderAweme placeholder = new PlaceholderAweme();
    public static final LinkedHashMap<String, Aweme> cache;

    static {
        int capacity = ChatSettings.INSTANCE.getPageLimit();
        cache = new LinkedHashMap<>(capacity);
    }

    // Drops the oldest entry once the cache is full.
    private final void evictOldest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14530).isSupported) {
            return;
        }
        // This check runs before the put, so with a page limit of 20 and 20 entries the oldest is
        // dropped and the new key brings the size back to 20.
        if (cache.size() >= ChatSettings.INSTANCE.getPageLimit()) {
            Iterator<Map.Entry<String, Aweme>> iterator = cache.entrySet().iterator();
            iterator.next();
            iterator.remove();
        }
    }

    public final boolean isCached(String itemId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemId}, this, changeQuickRedirect, false, 14525);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null id is looked up as the empty string, and a key holding the placeholder still
        // counts as cached.
        return cache.containsKey(itemId == null ? "" : itemId);
    }

    public final Aweme getAweme(String itemId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemId}, this, changeQuickRedirect, false, 14524);
        if (result.isSupported) {
            return (Aweme) result.result;
        }
        Aweme aweme = cache.get(itemId);
        return aweme instanceof PlaceholderAweme ? null : aweme;
    }

    public final boolean hasAweme(String itemId) {
        boolean found = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemId}, this, changeQuickRedirect, false, 14529);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getAweme(itemId == null ? "" : itemId) == null ? false : found;
    }

    public final void putAweme(Aweme aweme, String key) {
        if (PatchProxy.proxy(new Object[]{aweme, key}, this, changeQuickRedirect, false, 14526).isSupported) {
            return;
        }
        if (getAweme(key) == null) {
            evictOldest();
            cache.put(key, aweme);
        } else {
            // Removing before putting moves the key to the end of the insertion order, since a
            // plain put on an existing key would keep its old position.
            cache.remove(key);
            cache.put(key, aweme);
        }
    }

    public static void putAweme(AwemeCache awemeCache, Aweme aweme, String key, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{awemeCache, aweme, key, new Integer(mask), marker}, null, changeQuickRedirect, true, 14527).isSupported) {
            return;
        }
        // When mask has bit 2 set, the aweme's aid becomes the key, so mask 3 uses getAid() and
        // mask 1 uses the given key.
        awemeCache.putAweme(aweme, (mask & 2) != 0 ? aweme.getAid() : key);
    }
}
