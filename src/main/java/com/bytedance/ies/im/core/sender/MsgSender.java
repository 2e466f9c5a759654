/*
 * Routes each outgoing message batch either straight to its conversation or into queues that hold
 * it until the conversation exists. MsgSender is a singleton whose static state holds lazy holders
 * for a message queue, a conversation queue built around that same message queue, and a 30-entry
 * LRU cache of SessionInfo keyed by message uuid. send either runs sendMessage on the calling
 * thread or wraps it in a SendTask for the sync executor, which calls back into sendMessage.
 * logout empties both queues.
 */
package com.bytedance.ies.im.core.sender;

import android.util.LruCache;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.SyncExecutor;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.ies.im.core.impl.ConversationApiImpl;
import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.bytedance.ies.im.core.observer.MessageDispatcher;
import com.bytedance.ies.im.core.config.EnableOptConfig;
import com.bytedance.ies.im.core.config.LongTimeoutConfig;
import com.bytedance.ies.im.core.config.ValueSwitchConfig;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata
public final class MsgSender {
   public static final KProperty[] $$delegatedProperties;
   public static final MsgSender INSTANCE;
   /**
    * Read once from LongTimeoutConfig when the class loads, so a later change to that config is
    * not seen through getInitTime.
    */
   public static final long initTime;
   /**
    * The first access to this holder also forces the message queue holder, because
    * ConversationQueueFactory calls getMsgQueue, so both queues always work on one MessageQueue
    * instance.
    */
   public static final Lazy conversationQueue$delegate;
   /**
    * Capped at 30 entries by MobParamsCacheFactory; putting a 31st distinct uuid evicts the least
    * recently used one.
    */
   public static final Lazy mobParamsLruCache$delegate;
   public static final Lazy messageQueue$delegate;

   static {
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MsgSender.class), "msgQueue", "getMsgQueue()Lcom/bytedance/ies/im/core/send/MessageQueue;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MsgSender.class), "conversationQueue", "getConversationQueue()Lcom/bytedance/ies/im/core/send/ConversationQueue;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MsgSender.class), "mobParamsLruCache", "getMobParamsLruCache()Landroid/util/LruCache;"))};
      $$delegatedProperties = properties;
      INSTANCE = new MsgSender();
      initTime = LongTimeoutConfig.INSTANCE.getValue();
      messageQueue$delegate = LazyKt.lazy((Function0)MsgSender.MessageQueueFactory.INSTANCE);
      conversationQueue$delegate = LazyKt.lazy((Function0)MsgSender.ConversationQueueFactory.INSTANCE);
      mobParamsLruCache$delegate = LazyKt.lazy((Function0)MsgSender.MobParamsCacheFactory.INSTANCE);
   }

   private final ConversationQueue getConversationQueue() {
      return (ConversationQueue)conversationQueue$delegate.getValue();
   }

   private final LruCache<String, SessionInfo> getMobParamsLruCache() {
      return (LruCache)mobParamsLruCache$delegate.getValue();
   }

   public final long getInitTime() {
      return initTime;
   }

   public final MessageQueue getMsgQueue() {
      return (MessageQueue)messageQueue$delegate.getValue();
   }

   /**
    * Both getters are lazy, so a logout before any send creates the empty queues just to clear
    * them.
    */
   public final void logout() {
      ImDependencies.INSTANCE.getLoggerDepend().logInfo("MsgSender", "onSDKLogout");
      this.getConversationQueue().clear();
      this.getMsgQueue().clear();
   }

   /**
    * Keyed only by the message uuid, so a second put for the same uuid replaces the earlier
    * SessionInfo.
    */
   public final void putConversation(Message2 message, SessionInfo sessionInfo) {
      this.getMobParamsLruCache().put(message.getUuid(), sessionInfo);
   }

   public final SessionInfo getCachedConversation(Message2 message) {
      return this.getMobParamsLruCache().get(message.getUuid());
   }

   /**
    * Returns a SessionInfo that is now held in the cache, so changes made to it by the caller are
    * seen by later getCachedConversation calls until the entry is evicted.
    */
   public final SessionInfo getOrCreateConversation(Message2 message) {
      SessionInfo sessionInfo = this.getCachedConversation(message);
      if(sessionInfo == null) {
         sessionInfo = new SessionInfo();
         this.putConversation(message, sessionInfo);
      }

      return sessionInfo;
   }

   public final void send(MessageInfo messageInfo) {
      // When the switch is on, sending is moved onto the task executor
      if(ValueSwitchConfig.INSTANCE.getValue()) {
         // SendTask only calls back into sendMessage, so both branches run the same routing and
         // differ only in the thread it runs on.
         TaskExecutor.execute((AsyncTask2)(new MsgSender.SendTask(messageInfo)), null, SyncExecutor.getExecutor());
      } else {
         this.sendMessage(messageInfo);
      }

   }

   public final void sendMessage(MessageInfo messageInfo) {
      ImDependencies.INSTANCE.getLoggerDepend().logDebug("MsgSender", "sendMessage: " + messageInfo);
      // An invalid MessageInfo is only logged by the debug line above and then dropped, with no
      // callback and no queueing.
      if(messageInfo.isValid()) {
         List messages = messageInfo.messages;
         // Observers get a fresh mutable copy of the message list, so changes they make do not
         // reach messageInfo.messages; a null list is passed on as null.
         MessageDispatcher.INSTANCE.onMarkerChanged(messageInfo.conversationId, messages != null ? CollectionsKt.toMutableList((Collection)messages) : null, messageInfo.silent);
         // Runs after observers are notified and before any routing, so a queued message is
         // already prepared when its conversation later becomes available.
         messageInfo.prepare();
         String conversationId = messageInfo.conversationId;
         if(conversationId == null) {
            Intrinsics.throwNpe();
         }

         Conversation conversation = ConversationApiImpl.INSTANCE.getConversationByConvId(conversationId);
         ConversationMemberManager.Companion memberManager = ConversationMemberManager.Companion;
         String indexConversationId = messageInfo.conversationId;
         if(indexConversationId == null) {
            Intrinsics.throwNpe();
         }

         boolean isNewConversation;
         // A positive member-manager index marks a known conversation; for example an index of 0
         // gives isNewConversation true, and ConversationQueue gets that flag.
         if(memberManager.getConversationIndex(indexConversationId) > 0L) {
            isNewConversation = false;
         } else {
            isNewConversation = true;
         }

         // Messages for unknown or temporary conversations wait until the conversation is created
         if(conversation == null) {
            // The conversation passed here is always null in this branch.
            this.getMsgQueue().enqueue(messageInfo, conversation);
            ConversationQueue conversationQueue = this.getConversationQueue();
            String queuedConversationId = messageInfo.conversationId;
            if(queuedConversationId == null) {
               Intrinsics.throwNpe();
            }

            conversationQueue.enqueue(queuedConversationId, isNewConversation);
         } else if(conversation.isTemp()) {
            // With the opt switch on, a temporary conversation gets the message at once instead of
            // queueing it, yet the conversation id is still queued below in both cases.
            if(EnableOptConfig.getEnableOpt()) {
               messageInfo.sendTo(conversation, false);
            } else {
               this.getMsgQueue().enqueue(messageInfo, conversation);
            }

            ConversationQueue conversationQueue = this.getConversationQueue();
            String queuedConversationId = messageInfo.conversationId;
            if(queuedConversationId == null) {
               Intrinsics.throwNpe();
            }

            conversationQueue.enqueue(queuedConversationId, isNewConversation);
         } else {
            // A known, non-temporary conversation is sent to directly and nothing is queued.
            messageInfo.sendTo(conversation, false);
         }
      }

   }

   @Metadata
   public static final class ConversationQueueFactory extends Lambda implements Function0 {
      public static final MsgSender.ConversationQueueFactory INSTANCE = new MsgSender.ConversationQueueFactory();

      public ConversationQueueFactory() {
         super(0);
      }

      public final ConversationQueue create() {
         // Forces the message queue holder so the new ConversationQueue wraps the same instance
         // that getMsgQueue returns.
         MessageQueue messageQueue = MsgSender.INSTANCE.getMsgQueue();
         return new ConversationQueue(messageQueue);
      }

      @Override
      public Object invoke() {
         return this.create();
      }
   }

   @Metadata
   public static final class MessageQueueFactory extends Lambda implements Function0 {
      public static final MsgSender.MessageQueueFactory INSTANCE = new MsgSender.MessageQueueFactory();

      public MessageQueueFactory() {
         super(0);
      }

      public final MessageQueue create() {
         return new MessageQueue();
      }

      @Override
      public Object invoke() {
         return this.create();
      }
   }

   @Metadata
   public static final class MobParamsCacheFactory extends Lambda implements Function0 {
      public static final MsgSender.MobParamsCacheFactory INSTANCE = new MsgSender.MobParamsCacheFactory();

      public MobParamsCacheFactory() {
         super(0);
      }

      public final LruCache<String, SessionInfo> create() {
         // The argument is the maximum size; with the default per-entry size of 1 it caps the
         // cache at 30 SessionInfo entries.
         return new LruCache<>(30);
      }

      @Override
      public Object invoke() {
         return this.create();
      }
   }

   @Metadata
   public static final class SendTask<T> implements AsyncTask2 {
      public final MessageInfo messageInfo;

      public SendTask(MessageInfo messageInfo) {
         this.messageInfo = messageInfo;
      }

      public final void sendMessage() {
         MsgSender.INSTANCE.sendMessage(this.messageInfo);
      }

      @Override
      public Object onRun() {
         this.sendMessage();
         return Unit.INSTANCE;
      }
   }
}
