package com.bytedance.ies.im.core.observer;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.handler.HandlerCenter;

/**
 * Pulls the inboxes again: when the token is ready and when a conversation is opened while the
 * connection is down. The inboxes are those of the client options, or the default inbox 0.
 */
public final class SyncHelper {
    public static final SyncHelper INSTANCE = new SyncHelper();

    private volatile boolean debugMode;

    private SyncHelper() {
    }

    public final void onTokenReady() {
        startSync();
    }

    public final void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public final void startSync() {
        if (ImClient.getInstance().bridge == null) {
            ImDependencies.INSTANCE.getLoggerDepend().logWarn("SyncHelper", "client not set up");
            return;
        }
        int[] inboxTypes = ImClient.getInstance().getOptions().inboxTypes;
        if (inboxTypes == null || inboxTypes.length == 0) {
            inboxTypes = new int[]{0};
        }
        for (int inboxType : inboxTypes) {
            if (debugMode) {
                ImDependencies.INSTANCE.getLoggerDepend().logDebug("SyncHelper", "sync inbox " + inboxType);
            }
            HandlerCenter.getInstance().processPending(inboxType);
        }
    }
}
