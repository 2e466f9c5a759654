/*
 * Abstract settings handle that accepts StrangerConfigListener registrations, with enable(),
 * isEnabled() and setters for conversation id and source. Companion.getSettings() fetches it from
 * the internal ImCore's getMessageCache(), and Companion.fetchSettings() starts the internal
 * service's initialize with a Boolean callback.
 */
package com.bytedance.ies.im.core.api.conversation;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.stranger.StrangerConfigListener;
import com.bytedance.ies.im.core.api.ImInternals;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class ConversationSettings {

    public static final class Companion {
        public final ConversationSettings getSettings() {
            return ImInternals.getInternalService().getMessageCache();
        }

        public final void fetchSettings(ResultCallback2<Boolean> callback) {
            // Delegates straight to initialize; no settings object is touched here.
            ImInternals.getInternalService().initialize(callback);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public abstract void addListener(StrangerConfigListener listener);

    public abstract void setConversationId(String conversationId);

    public abstract void setSource(String source);

    public abstract boolean isEnabled();

    public abstract void enable();
}
