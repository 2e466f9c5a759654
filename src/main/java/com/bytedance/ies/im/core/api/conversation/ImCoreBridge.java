/*
 * Interface through which the IM core reaches a client-supplied bridge to check readiness and run
 * state, transform message bodies, dispatch messages, report results and read connection config.
 * Dispatcher runs a callback against the bridge held by ImDependencies on the UI thread.
 */
package com.bytedance.ies.im.core.api.conversation;

import bolts.Task;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.reboot.ConnectConfig;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.bytedance.ies.im.core.api.reboot.ResultCode;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 第三方接入接口
 */
@Metadata
public interface ImCoreBridge {

    boolean isReady();

    MessageBody processMessageBody(MessageBody body, int type);

    void addMessage(Message2 message);

    void dispatchMessage(Conversation conversation, Message2 message, DefaultConfig config);

    ConnectConfig getConversationConfig();

    long getEndTime();

    long getStartTime();

    void reportResult(ResultCode resultCode);

    void start();

    void stop();

    void runWhenReady(Function1<? super ImCoreBridge, Unit> callback);

    void updateState(int state, int extra);

    int getUnreadCount(DefaultConfig dependConfig);

    boolean isPaused();

    boolean isRunning();

@Metadata
final class Dispatcher {
    /**
     * Posts through bolts Task.call onto Task.UI_THREAD_EXECUTOR, so the callback runs later on
     * the Android main thread, not on the caller's thread. It receives the bridge fetched from
     * ImDependencies at the moment it runs.
     */
    public static void dispatchTo(ImCoreBridge bridge, final Function1<? super ImCoreBridge, Unit> callback) {
        // runs the callback with the current client bridge on the given executor
        Task.call(new Callable<Object>() {

            public final void invokeOnMain() {
                callback.invoke(ImDependencies.INSTANCE.getClientBridge());
            }

            @Override
            public Object call() {
                invokeOnMain();
                // dispatchTo drops the returned Task, so this value only satisfies Callable's
                // return type.
                return Unit.INSTANCE;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
}
