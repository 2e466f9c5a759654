/*
 * Declares the lifecycle and event hub of the messaging client. It covers connect and release,
 * toggling debug mode, and queries for login, connection, initialization and the current uid.
 * Message listeners keyed by a string and message handlers come in add/remove pairs. Connection,
 * conversation, receive and send listeners can only be added here. subscribeConversations takes a
 * batch of conversation ids.
 */
package com.bytedance.ies.im.core.api.manager;

import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.ies.im.core.api.entry.EntryScenes;
import com.bytedance.im.core.client.ReceiveListener;
import com.bytedance.im.core.model.ConversationListener;
import com.bytedance.im.core.model.MessageHandler;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ImManager {
   void addConnectionListener(EntryScenes.EntryScene entryScene);

   void addConversationListener(ConversationListener listener);

   void addListenerForKey(String key, MessageListener listener);

   void addMessageHandler(MessageHandler handler);

   void addReceiveListener(ReceiveListener listener);

   void addSendListener(MessageListener listener);

   void connect();

   void onTokenSDKReady();

   /**
    * Boxed Long, unlike the primitive returns elsewhere, so an implementation can return null.
    */
   Long getCurrentUid();

   boolean isConnected();

   boolean isDebugMode();

   boolean isInitialized();

   boolean isLogin();

   void removeListenerForKey(String key, MessageListener listener);

   void removeMessageHandler(MessageHandler handler);

   void release();

   void setDebugMode(boolean debugMode);

   /**
    * Returns the preload id at once; the preload itself runs later.
    */
   int preloadForOpen(String conversationId, long conversationType, String name, int sceneType);

   void subscribeConversations(List<String> conversationIds);
}
