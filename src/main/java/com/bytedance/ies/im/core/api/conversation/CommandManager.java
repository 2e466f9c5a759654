/*
 * Abstract API for sending commands to a conversation and loading its reminder, both answering
 * through a ResultCallback2. The concrete manager is supplied by the internal ImCore and reached
 * via Companion.getManager() or getInstance().
 */
package com.bytedance.ies.im.core.api.conversation;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.GroupWelcome;
import com.bytedance.ies.im.core.api.ImInternals;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 命令
 */
@Metadata
public abstract class CommandManager {

    public static final class Companion {
        public final CommandManager getManager() {
            // The command manager is whatever getDataCache() on the internal service returns.
            return ImInternals.getInternalService().getDataCache();
        }

        public final CommandManager getInstance() {
            return getManager();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Created with a null marker, which the Companion constructor ignores before running the
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * 发送命令
     */
    public abstract void sendCommand(long conversationShortId, int command, String content, ResultCallback2<Object> callback);

    /**
     * 加载 Reminder
     */
    public abstract void loadReminder(long conversationShortId, ResultCallback2<GroupWelcome> callback);
}
