/*
 * Implements ImManager mostly by delegating to IM client singletons. Connection and login state
 * come from ImClient, listener registration goes to MessageProcessor, MessageDispatcher or
 * ImInitializer, and debug flags go to the task dispatcher and sync helper. The main flow starts
 * at preloadForOpen. It allocates a preload id and starts dispatching and sync when offline. It
 * then schedules a delayed preloadConversation, which fetches the conversation and then runs
 * updateTempConversation to load it in the background and fill in its name.
 */
package com.bytedance.ies.im.core.service;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.entry.EntryScenes;
import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.ies.im.core.api.manager.ImManager;
import com.bytedance.ies.im.core.config2.ConversationCleaner;
import com.bytedance.ies.im.core.config2.PreloadMessageTask;
import com.bytedance.ies.im.core.impl.ConversationApiImpl;
import com.bytedance.ies.im.core.dispatch.TaskDispatcher;
import com.bytedance.ies.im.core.observer.ImInitializer;
import com.bytedance.ies.im.core.observer.MessageDispatcher;
import com.bytedance.ies.im.core.observer.SyncHelper;
import com.bytedance.ies.im.core.check.DelayTask;
import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.ReceiveListener;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.internal.utils.RecentConMsgListCache;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationListener;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.MessageHandler;
import com.bytedance.im.core.model.ReadInfoObserver;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Ref;

public final class PlatformServiceImpl implements ImManager {
    /**
     * The companion holds no members.
     */
    public static final Companion Companion = new Companion();

    @Metadata
    public static final class Companion {
        public Companion() {
        }
    }

    public final void addReadInfoObserver(ReadInfoObserver observer) {
        MessageProcessor.getInstance().addReadInfoObserver(observer);
    }

    public final void removeReadInfoObserver(ReadInfoObserver observer) {
        MessageProcessor.getInstance().removeReadInfoObserver(observer);
    }

    @Override
    public void connect() {
        ImInitializer.INSTANCE.init(0);
    }

    @Override
    public void onTokenSDKReady() {
        ImDependencies.INSTANCE.getLoggerDepend().logWarn("PlatformService", "onTokenSDKReady");
        SyncHelper.INSTANCE.onTokenReady();
    }

    @Override
    public void release() {
        // Also called from preloadConversation when the client was connected at the time of the
        // request.
        ConversationCleaner.INSTANCE.clean();
    }

    @Override
    public void subscribeConversations(List<String> conversationIds) {
        // The raw List cast only satisfies the callee's signature, and the preload is requested
        // with the flag set to true.
        RecentConMsgListCache.preloadConversations((List) conversationIds, true);
    }

    @Override
    public Long getCurrentUid() {
        return ImClient.getInstance().sdkContext.getUid();
    }

    @Override
    public boolean isLogin() {
        return ImClient.getInstance().loggedIn;
    }

    @Override
    public boolean isConnected() {
        return ImClient.getInstance().connected;
    }

    @Override
    public boolean isInitialized() {
        return ConversationApiImpl.INSTANCE.isInitialized();
    }

    @Override
    public boolean isDebugMode() {
        return ImClient.getInstance().getOptions().debugMode;
    }

    @Override
    public void setDebugMode(boolean debug) {
        TaskDispatcher.INSTANCE.setDebugMode(debug);
        SyncHelper.INSTANCE.setDebugMode(debug);
    }

    @Override
    public void addMessageHandler(MessageHandler handler) {
        MessageProcessor.getInstance().addHandler(handler);
    }

    @Override
    public void addReceiveListener(ReceiveListener listener) {
        // A plain field assignment, so a second call replaces the earlier receive listener instead
        // of adding another one.
        ImClient.getInstance().receiveListener = listener;
    }

    @Override
    public void addSendListener(MessageListener listener) {
        MessageDispatcher.INSTANCE.addObserver(listener);
    }

    @Override
    public void removeMessageHandler(MessageHandler handler) {
        MessageProcessor.getInstance().removeHandler(handler);
    }

    @Override
    public void addConnectionListener(EntryScenes.EntryScene listener) {
        ImInitializer.INSTANCE.addListener(listener);
    }

    @Override
    public void removeListenerForKey(String biz, MessageListener listener) {
        MessageProcessor.getInstance().removeListener(biz, listener);
    }

    @Override
    public void addConversationListener(ConversationListener listener) {
        // Also a single field, so only the most recently set conversation listener is kept.
        MessageProcessor.getInstance().conversationListener = listener;
    }

    @Override
    public void addListenerForKey(String biz, MessageListener listener) {
        MessageProcessor.getInstance().addListener(biz, listener);
    }

    /**
     * Acts only when the API layer has no conversation for the id, or the one it has is temporary
     * or waiting for info; otherwise it just logs. The loader and the callback share a Ref holder,
     * so the callback can see what the loader stored.
     */
    public final void updateTempConversation(String conversationId, String name) {
        Ref.ObjectRef<Conversation> holder = new Ref.ObjectRef<>();
        holder.element = ConversationApiImpl.INSTANCE.getConversationOrNull(conversationId);
        if (holder.element == null || holder.element.isTemp() || holder.element.isWaitingInfo()) {
            ImDependencies.INSTANCE.getLoggerDepend().logWarn("PlatformService", "updateTempConversation invalid: " + conversationId + ", " + name);
            // The loader runs on the task executor, and its result is then passed to the callback.
            TaskExecutor.execute(new PlatformServiceImpl$ConversationLoader<Conversation>(holder, conversationId, name), new PlatformServiceImpl$ConversationUpdateCallback<Conversation>(conversationId, name, holder));
            return;
        }
        ImDependencies.INSTANCE.getLoggerDepend().logWarn("PlatformService", "updateTempConversation already valid: " + conversationId + ", " + name);
    }

    @Override
    public int preloadForOpen(String conversationId, long conversationType, String name, int sceneType) {
        // Connection state is captured once here, and the delayed task later uses this snapshot,
        // not the state at the time it runs.
        boolean isConnected = isConnected();
        int preloadId = PreloadMessageTask.INSTANCE.nextId();
        ImDependencies.INSTANCE.getLoggerDepend().logWarn("PlatformService", "preloadForOpen start: " + conversationId + ", " + conversationType + ", " + isConnected + ", " + preloadId);
        // While offline, dispatching and sync are started so the delayed preload has something to
        // work with.
        if (!isConnected) {
            TaskDispatcher.INSTANCE.start();
            SyncHelper.INSTANCE.startSync();
        }
        // The task is keyed by conversation type, so type 1 gives "preload_1". It runs after 5000
        // ms.
        DelayTask delayTask = new DelayTask("preload_" + conversationType, new Runnable() {
            @Override
            public final void run() {
                PlatformServiceImpl.this.preloadConversation(conversationId, conversationType, name, isConnected, preloadId, sceneType);
            }
        }, 5000L, ExecuteMode.DEFAULT);
        TaskDispatcher.INSTANCE.schedule(delayTask);
        // The id is returned right away, before any preloading has happened, so the caller can
        // match it to later preload work.
        return preloadId;
    }

    public final void preloadConversation(String conversationId, long conversationType, String name, boolean isConnected, int preloadId, int sceneType) {
        ImDependencies.INSTANCE.getLoggerDepend().logWarn("PlatformService", "preload real: " + conversationId);
        // Both outcomes call updateTempConversation, so the name fill-in is tried whether or not
        // the fresh fetch succeeds.
        ConversationApiImpl.INSTANCE.fetchConversationFresh(conversationId, conversationType, new ResultCallback2<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                ImDependencies.INSTANCE.getLoggerDepend().logInfo("PlatformService", "preload conversation success: " + conversationId + ", " + (conversation != null ? Boolean.valueOf(conversation.isTemp()) : null));
                PlatformServiceImpl.this.updateTempConversation(conversationId, name);
            }

            @Override
            public void onFailure(ImError error) {
                ImDependencies.INSTANCE.getLoggerDepend().logInfo("PlatformService", "preload conversation error, " + conversationId + ", " + (error != null ? error.toString() : null));
                PlatformServiceImpl.this.updateTempConversation(conversationId, name);
            }
        });
        // Uses the snapshot taken in preloadForOpen, so cleanup runs only if the client was
        // already connected when the open was requested.
        if (isConnected) {
            release();
        }
        // Issued as soon as the fetch call returns, not from its callbacks.
        PreloadMessageTask.INSTANCE.preload(conversationId, conversationType, preloadId, sceneType);
    }
}
