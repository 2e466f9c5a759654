package com.bytedance.ies.im.core.observer;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.entry.EntryScenes;
import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.handler.HandlerCenter;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the IM core: the first pull of an inbox runs once per inbox, and each screen that needs
 * the connection (an entry scene) starts the default inbox if nothing has started it yet.
 */
public final class ImInitializer {
    public static final ImInitializer INSTANCE = new ImInitializer();

    private final Set<Integer> startedInboxes = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());
    private final Set<EntryScenes.EntryScene> entryScenes = Collections.newSetFromMap(new ConcurrentHashMap<EntryScenes.EntryScene, Boolean>());

    private ImInitializer() {
    }

    /**
     * Does nothing until the host has set up the client (its bridge); a later call starts the inbox.
     */
    public final void init(int inboxType) {
        if (ImClient.getInstance().bridge == null) {
            ImDependencies.INSTANCE.getLoggerDepend().logWarn("ImInitializer", "client not set up, inbox " + inboxType);
            return;
        }
        if (startedInboxes.add(inboxType)) {
            ImDependencies.INSTANCE.getLoggerDepend().logInfo("ImInitializer", "init inbox " + inboxType);
            HandlerCenter.getInstance().processPending(inboxType);
        }
    }

    public final void addListener(EntryScenes.EntryScene entryScene) {
        if (entryScene != null && entryScenes.add(entryScene)) {
            ImDependencies.INSTANCE.getLoggerDepend().logInfo("ImInitializer", "entry scene " + entryScene);
        }
        init(0);
    }
}
