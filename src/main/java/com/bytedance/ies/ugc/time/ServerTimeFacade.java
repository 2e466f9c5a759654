/*
 * Process-wide entry point to server-synced time. init creates one ServerTimeSync backed by
 * preference storage, setServerTime forwards each server sample to it, and getCurrentTime reads
 * the corrected clock. Before init, setServerTime does nothing and getCurrentTime returns 0.
 */
package com.bytedance.ies.ugc.time;

import android.content.Context;

import kotlin.Metadata;

@Metadata
public final class ServerTimeFacade {
    public static boolean enabled;
    public static final ServerTimeFacade INSTANCE = new ServerTimeFacade();
    public static ServerTimeSync timeSync;

    private boolean isInitialized() {
        return timeSync != null;
    }

    public final long getCurrentTime() {
        ServerTimeSync serverTimeSync = timeSync;
        if (serverTimeSync != null) {
            return serverTimeSync.getCurrentTime();
        }
        return 0;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls keep the
     * existing sync and ignore the new context.
     */
    public final synchronized void init(Context context) {
        if (!isInitialized()) {
            timeSync = new ServerTimeSync(context, null);
        }
    }

    public final void setDebugEnabled(boolean debug) {
        enabled = debug;
        TimeDebugger.INSTANCE.setDebugEnabled(debug);
    }

    public final void setServerTime(long serverTime, long requestTime) {
        ServerTimeSync serverTimeSync = timeSync;
        if (serverTimeSync != null) {
            serverTimeSync.setServerTime(serverTime, requestTime);
        }
    }
}
