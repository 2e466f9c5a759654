/*
 * Singleton bridge through which the IM core drives the host. start marks it running, stamps the
 * start time and runs every callback queued by runWhenReady. After that, runWhenReady runs new
 * callbacks at once. stop clears running and stamps the end time; updateState sets paused, and
 * isReady needs running and not paused. The message hooks pass bodies through or do nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.client;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.ies.im.core.api.conversation.ImCoreBridge;
import com.bytedance.ies.im.core.api.reboot.ConnectConfig;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.bytedance.ies.im.core.api.reboot.ResultCode;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageTypeUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The host's side of the IM core's client bridge: it maps a message content to its type, and runs
 * the callbacks that wait for the bridge once it is started.
 */
public final class ClientBridgeImpl implements ImCoreBridge {
    public static final ClientBridgeImpl instance = new ClientBridgeImpl();

    private final ConnectConfig config = new ConnectConfig();
    /**
     * Callbacks waiting for start; read and changed only while holding the lock on this.
     */
    private final List<Function1<? super ImCoreBridge, Unit>> pending = new ArrayList<>();
    /**
     * Volatile so isReady, isRunning and isPaused can read the flags without the lock.
     */
    private volatile boolean running;
    private volatile boolean paused;
    private long startTime;
    private long endTime;

    private ClientBridgeImpl() {
    }

    @Override
    public boolean isReady() {
        return running && !paused;
    }

    @Override
    public MessageBody processMessageBody(MessageBody body, int type) {
        // Bodies pass through unchanged, whatever the type.
        return body;
    }

    @Override
    public void addMessage(Message2 message) {
    }

    @Override
    public void dispatchMessage(Conversation conversation, Message2 message, DefaultConfig config) {
    }

    @Override
    public ConnectConfig getConversationConfig() {
        return config;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void reportResult(ResultCode resultCode) {
    }

    @Override
    public void start() {
        List<Function1<? super ImCoreBridge, Unit>> callbacks;
        synchronized (this) {
            running = true;
            startTime = System.currentTimeMillis();
            // The queue is copied and emptied under the lock, so each queued callback runs exactly
            // once.
            callbacks = new ArrayList<>(pending);
            pending.clear();
        }
        // Callbacks run outside the lock, so one can call runWhenReady or stop without
        // deadlocking; they run on the thread that called start.
        for (Function1<? super ImCoreBridge, Unit> callback : callbacks) {
            callback.invoke(this);
        }
    }

    @Override
    public void stop() {
        synchronized (this) {
            // pending is not touched here: callbacks queued after stop wait for the next start.
            running = false;
            endTime = System.currentTimeMillis();
        }
    }

    @Override
    public void runWhenReady(Function1<? super ImCoreBridge, Unit> callback) {
        synchronized (this) {
            // Checked under the same lock that start uses to drain the queue, so a callback is
            // either queued before the drain or run directly, never lost.
            if (!running) {
                pending.add(callback);
                return;
            }
        }
        // Runs on the caller's thread.
        callback.invoke(this);
    }

    @Override
    public void updateState(int state, int extra) {
        // Any state other than 0 pauses the bridge; 0 resumes it.
        paused = state != 0;
    }

    /**
     * The message type of a content; -1 when the content has none.
     */
    @Override
    public int getUnreadCount(DefaultConfig dependConfig) {
        return MessageTypeUtils.getMessageType(dependConfig);
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
