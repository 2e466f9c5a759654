/*
 * Declares the entry surface of the messaging core. Most methods are getters that hand out
 * manager, loader, session, queue and builder objects, some keyed by a conversation id. Others
 * look up a token by key and a uuid or index by conversation id, and parseUid turns uid text into
 * a long. Initialization is asynchronous and reports through a callback. Callers should rely on
 * the declared return types.
 */
package com.bytedance.ies.im.core.api.manager;

import com.bytedance.ies.im.core.api.conversation.ChatHistoryManager;
import com.bytedance.ies.im.core.api.conversation.CommandManager;
import com.bytedance.ies.im.core.api.conversation.ConversationLoader;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.ConversationSession;
import com.bytedance.ies.im.core.api.conversation.ConversationSettings;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.conversation.MessageManager;
import com.bytedance.ies.im.core.api.conversation.MessageQueue;
import com.bytedance.ies.im.core.api.conversation.MessageService;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Message2;

import kotlin.Metadata;

@Metadata
public interface ImCore {
   ChatHistoryManager getAccountInfo();

   ConversationLoader getConfig();

   /**
    * Takes a whole Message2 rather than an id, unlike the other keyed lookups here.
    */
   SessionInfo getConversationInfo(Message2 message);

   ConversationMemberManager getConversationSetting(String conversationId);

   MessageService getCountEntry();

   CommandManager getDataCache();

   String getToken(String key);

   ConversationSession getconversation(String conversationId, boolean flag);

   ConversationSettings getMessageCache();

   String getConversationUuid(String conversationId);

   long getConversationIndex(String conversationId);

   /**
    * The outcome is not returned; it arrives through callback as a Boolean on success or an
    * ImError on failure.
    */
   void initialize(ResultCallback2<Boolean> callback);

   long parseUid(String uid);

   /**
    * Takes an array of type codes and an int count together with the conversation id, and returns
    * a MessageQueue.
    */
   MessageQueue queryMessages(String conversationId, int[] types, int count);

   MessageManager status();

   ConversationManager unreadCount();

   MessageBuilder.Builder getMessageBuilder();

   /**
    * Returns the same type as getConversationSetting but takes no conversation id.
    */
   ConversationMemberManager getMemberManager();
}
