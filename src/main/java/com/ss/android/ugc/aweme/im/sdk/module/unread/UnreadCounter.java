package com.ss.android.ugc.aweme.im.sdk.module.unread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM unread count that the session screens show in their title bars, and the screens that
 * follow it.
 */
public final class UnreadCounter {
    public static final UnreadCounter instance = new UnreadCounter();
    private final List<UnreadListener> listeners = new CopyOnWriteArrayList<>();

    private UnreadCounter() {
    }

    public final int getUnreadCount() {
        return (int) com.bytedance.im.core.model.UnreadCounter.inst().getTotalUnreadCount();
    }

    public final void addListener(UnreadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(UnreadListener listener) {
        listeners.remove(listener);
    }
}
