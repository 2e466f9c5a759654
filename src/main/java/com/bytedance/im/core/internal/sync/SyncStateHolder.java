package com.bytedance.im.core.internal.sync;

/**
 * Whether the client's messages have been synced with the server since it started.
 */
public final class SyncStateHolder {
    private static final SyncStateHolder INSTANCE = new SyncStateHolder();

    public volatile boolean syncReady;

    public static SyncStateHolder getInstance() {
        return INSTANCE;
    }
}
