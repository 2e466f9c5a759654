/*
 * Abstract handle on one live conversation session: its message lists, listener, labels and
 * status, plus the lifecycle calls start, pause, resume, stop, refresh and release. Instances come
 * from the internal ImCore's getconversation for a conversation id and a create flag, through
 * Companion.getSession() or the static getSession(), both passing the arguments unchanged.
 */
package com.bytedance.ies.im.core.api.conversation;

import android.util.Pair;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.ConversationInfo;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.ImInternals;
import com.bytedance.ies.im.core.api.callback.MessageListener;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class ConversationSession {

    /**
     * 获取会话状态
     */
    public abstract int getState();

    /**
     * 设置已处理消息
     */
    public abstract void addMessage(Message2 message);

    /**
     * 查询当前会话的消息范围
     */
    public abstract void queryMessageRange(Message2 message, boolean flag, ResultCallback2<Pair<List<Long>, List<Long>>> callback);

    /**
     * 消息监听
     */
    public abstract void setListener(MessageListener listener);

    /**
     * 设置会话名称
     */
    public abstract void setConversationName(long conversationShortId, String name);

    public abstract List<Message2> getMessages();

    public abstract List<Message2> getUnreadMessages();

    /**
     * The nested pair has the same shape as queryMessageRange's result, here paired with a String.
     */
    public abstract void loadPairs(ResultCallback2<Pair<String, Pair<List<Long>, List<Long>>>> callback);

    public abstract void setInfo(ConversationInfo info);

    public abstract void setLabel(int type, String label);

    /**
     * 更新 status
     */
    public abstract void updateStatus(int status, long time);

    public abstract String getSessionId();

    public abstract void start();

    public abstract void stop();

    public abstract void pause();

    public abstract boolean isActive();

    public abstract boolean isEnded();

    public abstract void refresh();

    public abstract void release();

    public abstract void resume();

    public abstract void setStatus(int status);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ConversationSession getSession(String conversationId, boolean create) {
            // Each call goes to the internal service, which decides whether repeated ids return
            // the same session and what create changes.
            return ImInternals.getInternalService().getconversation(conversationId, create);
        }

        public Companion() {
        }
    }

    /**
     * Built with a null marker that the Companion constructor drops.
     */
    public static final Companion Companion = new Companion(null);

    public static final ConversationSession getSession(String conversationId, boolean create) {
        return Companion.getSession(conversationId, create);
    }
}
