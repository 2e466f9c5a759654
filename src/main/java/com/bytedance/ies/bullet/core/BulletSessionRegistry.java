/*
 * Process-wide map from biz id to its RuntimeProvider, with "default_bid" as the default key.
 */
package com.bytedance.ies.bullet.core;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

@Metadata
public final class BulletSessionRegistry {
    public static final BulletSessionRegistry INSTANCE = new BulletSessionRegistry();
    /**
     * ConcurrentHashMap rejects null keys and values, so a null bid throws; a repeated put
     * replaces the earlier provider.
     */
    public static final ConcurrentHashMap<String, RuntimeProvider> sessions = new ConcurrentHashMap<>();

    public final RuntimeProvider getDefaultSession() {
        return getSession("default_bid");
    }

    public final RuntimeProvider getSession(String bid) {
        return sessions.get(bid);
    }

    public final void putSession(String bid, RuntimeProvider sessionProvider) {
        sessions.put(bid, sessionProvider);
    }
}
