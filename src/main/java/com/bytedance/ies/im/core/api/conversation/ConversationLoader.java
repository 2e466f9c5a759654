/*
 * Abstract loader that fetches conversations and unread state asynchronously and accepts
 * StrangerListener registrations. load() takes a LoadTrigger naming what prompted the load. The
 * instance comes from the internal ImCore, reached through the static getInstance() or
 * Companion.getLoader().
 */
package com.bytedance.ies.im.core.api.conversation;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.stranger.StrangerListener;
import com.bytedance.ies.im.core.api.ImInternals;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class ConversationLoader {

    public abstract void fetchUnreadState(ResultCallback2<Boolean> callback);

    public abstract void load(LoadTrigger trigger);

    public abstract void addListener(StrangerListener listener);

    public abstract void getConversation(String conversationId, ResultCallback2<Conversation> callback);

    /**
     * Pairs with addListener for the same StrangerListener type.
     */
    public abstract void unregisterCallback(StrangerListener listener);

    public static final class Companion {
        public final ConversationLoader getLoader() {
            // The loader is whatever getConfig() on the internal service returns.
            return ImInternals.getInternalService().getConfig();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Static shortcut over Companion.getLoader(); nothing is cached between calls.
     */
    public static final ConversationLoader getInstance() {
        return Companion.getLoader();
    }
}
