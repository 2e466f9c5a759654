package com.bytedance.ies.im.core.observer;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.entry.EntryScenes;
import com.bytedance.im.core.internal.handler.HandlerCenter;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the IM core: the first pull of an inbox runs once per inbox, and each screen that needs
 * the connection (an entry scene) starts the default inbox if nothing has started it yet.
 */
public final class ImInitializer {
    public static final ImInitializer INSTANCE = new ImInitializer();

    private final Set<Integer> startedInboxes = ConcurrentHashMap.newKeySet();
    private final Set<EntryScenes.EntryScene> entryScenes = ConcurrentHashMap.newKeySet();

    private ImInitializer() {
    }

    public final void init(int inboxType) {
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
