/*
 * Adapts a MessageListModel for one conversation to the ConversationSession calls, mostly by
 * forwarding each call to the model or reading its fields. refresh, release, setListener and
 * setLabel first check preloadSerialId, which updateStatus sets. When it is positive they pass a
 * retry of themselves to waitForPreload, which registers with PreloadMessageTask. On callback it
 * hands the preloaded messages to the model, sets preloadSerialId to 0 and runs the retry, which
 * now goes straight through. The loaded flag starts false and is set by release, setLabel or
 * setConversationName, and resume and pause do nothing until it is set.
 */
package com.bytedance.ies.im.core.impl;

import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.bridge.ImLogger;
import com.bytedance.ies.im.core.api.conversation.ConversationSession;
import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.ies.im.core.config2.PreloadMessageTask;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.list.MessageListModel;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ConversationInfo;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class IESMessageModel extends ConversationSession {
    /**
     * Companion declares only constructors and is created once, with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Given to MessageListModel at construction and returned by getSessionId.
     */
    public final String conversationId;
    /**
     * Returned by isEnded and checked by resume and pause; nothing in this class sets it back to
     * false.
     */
    public boolean loaded;
    public final MessageListModel model;
    /**
     * Written by every setListener call, including one that is deferred, so deferred release and
     * setLabel calls can reach the newest listener.
     */
    public MessageListener pendingListener;
    /**
     * A positive value means a preload is still outstanding, and refresh, release, setListener
     * and setLabel are deferred until it finishes. Zero means no wait.
     */
    public int preloadSerialId;
    /**
     * Timeout passed to PreloadMessageTask.waitFor; the constructor sets 2000, and updateStatus
     * replaces it only with positive values.
     */
    public long preloadTimeoutMillis;
    /**
     * Passed to MessageListModel at construction.
     */
    public final boolean useCache;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public String getSessionId() {
        return this.conversationId;
    }

    @Override
    public boolean isEnded() {
        return this.loaded;
    }

    @Override
    public void setInfo(ConversationInfo info) {
        this.model.setInfo(info);
    }

    @Override
    public void start() {
        this.model.start();
    }

    @Override
    public void stop() {
        this.model.stop();
    }

    @Override
    public int getState() {
        // Reads back the model's pageSize field, the same field setStatus writes.
        return this.model.pageSize;
    }

    @Override
    public boolean isActive() {
        return this.model.hasMore;
    }

    @Override
    public List<Message2> getMessages() {
        return this.model.messageList;
    }

    @Override
    public List<Message2> getUnreadMessages() {
        // Unlike getMessages, this goes through copyMessageList instead of returning the
        // messageList field.
        return this.model.copyMessageList();
    }

    /**
     * This is ignored until release, setLabel or setConversationName has marked the session
     * loaded.
     */
    @Override
    public void resume() {
        if (this.loaded) {
            this.model.loadOlder();
        }
    }

    @Override
    public void pause() {
        if (this.loaded) {
            this.model.loadNewer();
        }
    }

    @Override
    public void refresh() {
        // Repeats the refresh once the pending preload has finished.
        @Metadata
        final class RefreshAfterPreload extends Lambda implements Function1 {
            public final void retry(List<Message2> messages) {
                IESMessageModel.this.refresh();
            }

            @Override
            public Object invoke(Object o1) {
                retry((List) o1);
                return Unit.INSTANCE;
            }

            public RefreshAfterPreload() {
                super(1);
            }
        }
        // A false result means there is no preload to wait for, so the model refreshes now;
        // otherwise RefreshAfterPreload calls refresh again after the preload callback.
        if (!waitForPreload(new RefreshAfterPreload())) {
            this.model.refresh();
        }
    }

    @Override
    public void release() {
        // Repeats the load once the pending preload has finished.
        @Metadata
        final class LoadMoreAfterPreload extends Lambda implements Function1 {
            public final void retry(List<Message2> messages) {
                IESMessageModel.this.release();
            }

            @Override
            public Object invoke(Object o1) {
                retry((List) o1);
                return Unit.INSTANCE;
            }

            public LoadMoreAfterPreload() {
                super(1);
            }
        }
        if (waitForPreload(new LoadMoreAfterPreload())) {
            // While deferred, the listener only gets onReset and loaded stays false. The
            // deferred retry runs this method again once preloadSerialId is 0.
            MessageListener messageListener = this.pendingListener;
            if (messageListener != null) {
                messageListener.onReset();
                return;
            }
            return;
        }
        // Set before loadMore, so resume and pause act from here on.
        this.loaded = true;
        this.model.loadMore();
    }

    @Override
    public void setStatus(int pageSize) {
        this.model.pageSize = pageSize;
    }

    // Defers the action until the preload identified by preloadSerialId has finished.
    private final boolean waitForPreload(Function1<? super List<Message2>, Unit> action) {
        // Zero or negative means no wait, and the caller runs its action itself.
        if (this.preloadSerialId <= 0) {
            return false;
        }
        // Start point for the costTime value logged when the callback arrives.
        long startTime = SystemClock.uptimeMillis();
        ImDependencies.INSTANCE.getLoggerDepend().logWarn("IESMessageModel", "waitForPreload, serialId:" + this.preloadSerialId);
        // One waitFor registration is made per deferred call, each with its own action, using the
        // timeout current at this moment.
        PreloadMessageTask.INSTANCE.waitFor(this.preloadSerialId, new TaskCallback() {
            @Override
            public void onCallback(Object o1) {
                onPreloadResult((kotlin.Pair) o1);
            }

            public final void onPreloadResult(kotlin.Pair<Boolean, ? extends List<Message2>> result) {
                // The preloaded list reaches the model only while the id is still positive; if an
                // earlier callback has already cleared it, the result is just logged, but the
                // action below still runs.
                if (IESMessageModel.this.preloadSerialId > 0) {
                    ImLogger logger = ImDependencies.INSTANCE.getLoggerDepend();
                    StringBuilder builder = new StringBuilder().append("waitForPreload finish, serialId:")
                            .append(IESMessageModel.this.preloadSerialId).append(", result:{").append(result.getFirst().booleanValue()).append(", ");
                    // The list may be null, in which case the log shows null in place of a size.
                    List<Message2> second = result.getSecond();
                    logger.logWarn("IESMessageModel",
                            builder.append(second != null ? Integer.valueOf(second.size()) : null).append("} costTime:")
                            .append(SystemClock.uptimeMillis() - startTime).toString());
                    IESMessageModel.this.model.setPreloadMessages(result.getSecond());
                }
                ImDependencies.INSTANCE.getLoggerDepend()
                        .logWarn("IESMessageModel", "waitFroPreload callback, preloadSerialId: " + IESMessageModel.this.preloadSerialId);
                // Cleared before the action runs, so the retried call finds no wait and goes to
                // the model directly instead of waiting again.
                IESMessageModel.this.preloadSerialId = 0;
                // The retry classes receive the preloaded list but ignore it.
                action.invoke(result.getSecond());
            }
        }, this.preloadTimeoutMillis);
        // True tells the caller that its action has been handed off and it must not run it now.
        return true;
    }

    @Override
    public void setListener(MessageListener messageListener) {
        // The listener is stored before waiting, so release and setLabel can signal onReset
        // while the preload is pending.
        this.pendingListener = messageListener;
        // Sets the listener again once the pending preload has finished.
        @Metadata
        final class SetListenerAfterPreload extends Lambda implements Function1 {
            public final void retry(List<Message2> messages) {
                // Retries with the same listener that was captured, even if setListener has since
                // been called with another one.
                IESMessageModel.this.setListener(messageListener);
            }

            @Override
            public Object invoke(Object o1) {
                retry((List) o1);
                return Unit.INSTANCE;
            }

            public SetListenerAfterPreload() {
                super(1);
            }
        }
        // The model gets the listener only when no preload is pending; until then only
        // pendingListener holds it.
        if (!waitForPreload(new SetListenerAfterPreload())) {
            this.model.setListener(messageListener);
        }
    }

    @Override
    public void loadPairs(ResultCallback2<Pair<String, Pair<List<Long>, List<Long>>>> resultCallback) {
        this.model.pairsCallback = resultCallback;
    }

    @Override
    public void addMessage(Message2 message) {
        this.model.addedMessage = message;
    }

    @Override
    public void setLabel(int type, String label) {
        // Repeats the call once the pending preload has finished.
        @Metadata
        final class SetLabelAfterPreload extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                retry((List) o1);
                return Unit.INSTANCE;
            }

            public final void retry(List<Message2> messages) {
                // Retries with the type and label captured from the original call.
                IESMessageModel.this.setLabel(type, label);
            }

            public SetLabelAfterPreload() {
                super(1);
            }
        }
        // Deferral works as in release: the listener gets onReset, and loaded stays false until
        // the retry runs.
        if (waitForPreload(new SetLabelAfterPreload())) {
            MessageListener messageListener = this.pendingListener;
            if (messageListener != null) {
                messageListener.onReset();
                return;
            }
            return;
        }
        this.loaded = true;
        // The third argument is always null here.
        this.model.setLabel(type, label, null);
    }

    @Override
    public void setConversationName(long id, String name) {
        // Unlike release and setLabel, this does not wait for a pending preload.
        this.loaded = true;
        this.model.setConversationName(id, name);
    }

    @Override
    public void updateStatus(int serialId, long timeoutMillis) {
        // The serial id is replaced on every call, so passing 0 ends waiting for later calls,
        // while a timeout of 0 or less keeps the old one; for example, updateStatus(5, 0) waits on
        // serial 5 with the previous 2000 ms.
        this.preloadSerialId = serialId;
        if (timeoutMillis > 0) {
            this.preloadTimeoutMillis = timeoutMillis;
        }
    }

    @Override
    public void queryMessageRange(Message2 message, boolean forward, ResultCallback2<Pair<List<Long>, List<Long>>> resultCallback) {
        this.model.queryMessageRange(message, forward, resultCallback);
    }

    public IESMessageModel(String conversationId, boolean useCache) {
        this.conversationId = conversationId;
        this.useCache = useCache;
        // The model is built once here and shared by every session call.
        this.model = new MessageListModel(conversationId, true, this.useCache);
        this.preloadTimeoutMillis = 2000;
    }
}
