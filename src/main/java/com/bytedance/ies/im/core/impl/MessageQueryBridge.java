/*
 * Implements CommandManager as a singleton that sends both of its calls straight to HandlerCenter,
 * with the arguments and callback unchanged. It holds no state, and every result comes back
 * through the callback passed in.
 */
package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.api.conversation.CommandManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.model.GroupWelcome;

import kotlin.Metadata;

@Metadata
public final class MessageQueryBridge extends CommandManager {
    /**
     * The single shared instance.
     */
    public static final MessageQueryBridge instance = new MessageQueryBridge();

    /**
     * Passes the id and callback unchanged to fetchBlacklist, so the callback receives that
     * GroupWelcome.
     */
    @Override
    public void loadReminder(long id, ResultCallback2<GroupWelcome> resultCallback) {
        HandlerCenter.getInstance().fetchBlacklist(id, resultCallback);
    }

    @Override
    public void sendCommand(long id, int type, String content, ResultCallback2<Object> resultCallback) {
        // The id, type, content and callback reach queryByTag in the same order, and the result
        // arrives through that callback.
        HandlerCenter.getInstance().queryByTag(id, type, content, resultCallback);
    }
}
