/*
 * Completion callback for the conversation loader. It logs the conversation id, the requested name
 * and the name the loaded conversation ended up with. When a conversation came back, it broadcasts
 * a change through ConversationManager so that listeners refresh.
 */
package com.bytedance.ies.im.core.service;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.bridge.ImLogger;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationManager;

import kotlin.jvm.internal.Ref;

public final class PlatformServiceImpl$ConversationUpdateCallback<T> implements TaskCallback<T> {
        public final Ref.ObjectRef<Conversation> holder;
        public final String conversationId;
        public final String name;

        public PlatformServiceImpl$ConversationUpdateCallback(String conversationId, String name, Ref.ObjectRef<Conversation> holder) {
            this.conversationId = conversationId;
            this.name = name;
            this.holder = holder;
        }

        @Override
        public void onCallback(Object data) {
            // data is the loader's return value, which is a Conversation or null.
            onConversationUpdated((Conversation) data);
        }

        public final void onConversationUpdated(Conversation conversation) {
            ImLogger loggerDepend2 = ImDependencies.INSTANCE.getLoggerDepend();
            StringBuilder append = new StringBuilder().append("updateTempConversation result: ").append(this.conversationId).append(", ").append(this.name).append(", ");
            // When either the conversation or its core info is null, the logged name is null.
            ConversationCoreInfo info = conversation != null ? conversation.getCoreInfo() : null;
            loggerDepend2.logWarn("PlatformService", append.append(info != null ? info.getName() : null).toString());
            if (conversation != null) {
                // Broadcasts the holder's conversation rather than the argument; whenever the
                // loader returns non-null, it is that same holder object.
                ConversationManager.getInstance().notifyChange(6, new Conversation[]{this.holder.element});
            }
        }
    }
