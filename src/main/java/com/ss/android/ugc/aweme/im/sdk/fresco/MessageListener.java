/*
 * Listener for conversation message events that adds one callback, onLoadMessages, to
 * ConversationEventListener. Its nested DefaultImpls class offers a static, empty body for each of
 * many message callbacks. Each of these takes the listener as its first argument, so an
 * implementation can forward to one for an event it ignores.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ConversationChangeInfo;
import com.bytedance.im.core.model.ConversationEventListener;
import com.bytedance.im.core.model.ConversationMember;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SyncState;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface MessageListener extends ConversationEventListener {

    @Metadata
    public final class DefaultImpls {
        public static ChangeQuickRedirect redirect;

        public static void onMessagesQueried(MessageListener messageListener, List<Message2> list, boolean z) {
        }

        public static void onMoreMessagesLoaded(MessageListener messageListener, List<Message2> list, boolean z) {
        }

        public static void onMessageAdded(MessageListener messageListener, Message2 message2) {
        }

        public static void onConversationUpdated(MessageListener messageListener, int i, ConversationUpdateEvent conversationUpdateEvent) {
        }

        public static void onMessageChanged(MessageListener messageListener, int i, Message2 message2, ConversationChangeInfo conversationChangeInfo) {
        }

        public static void onMessageSent(MessageListener messageListener, int i, Message2 message2) {
        }

        public static void onMessageRemoved(MessageListener messageListener, Message2 message2) {
        }

        public static void onMembersChanged(MessageListener messageListener, Message2 message2, Map<String, List<ConversationMember>> map, Map<String, List<ConversationMember>> map2) {
        }

        public static void onMessagesReceived(MessageListener messageListener, List<Message2> list) {
        }

        public static void onMessagesSynced(MessageListener messageListener, List<Message2> list, int i, SyncState syncState) {
            if (PatchProxy.proxy(new Object[]{messageListener, list, Integer.valueOf(i), syncState}, null, redirect, true, 16405).isSupported) {
            }
        }
    }

    /**
     * The only method declared directly in this interface; it receives a list of messages with an
     * int and a string, and has no body in DefaultImpls.
     */
    void onLoadMessages(List<Message2> list, int i, String str);
}
