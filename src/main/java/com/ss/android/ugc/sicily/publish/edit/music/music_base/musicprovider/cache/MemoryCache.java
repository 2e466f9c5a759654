/*
 * Layers an in-memory map over another DiskCache; closing it empties the map and then closes the
 * wrapped cache.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.IOException;

public class MemoryCache implements DiskCache {
    public static ChangeQuickRedirect quickRedirect;

    public final DiskCache delegate;

    /**
     * Keyed by string, and each value pairs a Long with a byte array; ArrayMap keeps small maps
     * compact.
     */
    public final androidx.collection.ArrayMap<String, androidx.core.util.Pair<Long, byte[]>> memoryMap = new androidx.collection.ArrayMap<>();

    @Override
    public void close() throws IOException {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 57860).isSupported) {
            return;
        }
        // The map is cleared before the delegate is closed, so it is empty even if
        // delegate.close() throws.
        memoryMap.clear();
        delegate.close();
    }

    public MemoryCache(DiskCache delegate) {
        // The delegate is not checked here; a null delegate makes close() throw a
        // NullPointerException after the map is cleared.
        this.delegate = delegate;
    }
}
