package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.api.conversation.ConversationSettings;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.stranger.StrangerConfigListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stranger box setting (whether strangers' messages are folded) and the page it was set from.
 */
public final class StrangerSettings extends ConversationSettings {
    private final List<StrangerConfigListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean enabled;
    private volatile String conversationId;
    private volatile String source;

    @Override
    public void addListener(StrangerConfigListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    /**
     * Reports the setting as it stands.
     */
    public void fetch(ResultCallback2<Boolean> callback) {
        if (callback != null) {
            callback.onSuccess(enabled);
        }
    }
}
