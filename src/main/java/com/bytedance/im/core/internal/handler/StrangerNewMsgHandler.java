package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.proto.IMCMD;

/**
 * Handles the notify of a new message from a stranger: stored like any new message, with its
 * conversation kept among the strangers'.
 */
public class StrangerNewMsgHandler extends MessageRepairChecker {

    public StrangerNewMsgHandler() {
        super(IMCMD.STRANGER_NEW_MSG_NOTIFY.getValue());
    }

    @Override
    protected void onConversationNotified(Conversation conversation) {
        conversation.setStranger(true);
    }
}
