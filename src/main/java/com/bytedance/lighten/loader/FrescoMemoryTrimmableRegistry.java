/*
 * Keeps one process-wide set of MemoryTrimmable objects and passes each trim call on to every one
 * of them. Registering ignores nulls and duplicates, and unregistering removes an entry if it is
 * present.
 */
package com.bytedance.lighten.loader;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The one registry that Fresco's caches and the app's own trimmables join; trim passes a memory
 * trim on to each of them.
 */
public final class FrescoMemoryTrimmableRegistry implements MemoryTrimmableRegistry {
    private static final FrescoMemoryTrimmableRegistry INSTANCE = new FrescoMemoryTrimmableRegistry();

    /**
     * Copy-on-write, so trim can iterate while other threads register or unregister; each trim
     * sees a snapshot of the set.
     */
    private final CopyOnWriteArraySet<MemoryTrimmable> trimmables = new CopyOnWriteArraySet<>();

    private FrescoMemoryTrimmableRegistry() {
    }

    public static FrescoMemoryTrimmableRegistry getInstance() {
        return INSTANCE;
    }

    @Override
    public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
        if (trimmable != null) {
            trimmables.add(trimmable);
        }
    }

    @Override
    public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
        trimmables.remove(trimmable);
    }

    /**
     * An exception thrown by one trimmable stops the loop, so the ones after it are not trimmed.
     */
    public void trim(MemoryTrimType trimType) {
        for (MemoryTrimmable trimmable : trimmables) {
            trimmable.trim(trimType);
        }
    }
}
