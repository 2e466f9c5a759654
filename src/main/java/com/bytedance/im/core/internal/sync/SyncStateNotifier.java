package com.bytedance.im.core.internal.sync;

import com.bytedance.im.core.internal.utils.ImLogger;

/**
 * Tells the end of the first sync; it is told once, later calls change nothing.
 */
public final class SyncStateNotifier {
    private static final SyncStateNotifier INSTANCE = new SyncStateNotifier();

    private volatile boolean syncDone;

    public static SyncStateNotifier getInstance() {
        return INSTANCE;
    }

    public void setSyncDone(boolean done) {
        if (done && !syncDone) {
            ImLogger.info("SyncStateNotifier sync done");
        }
        syncDone = syncDone || done;
    }
}
