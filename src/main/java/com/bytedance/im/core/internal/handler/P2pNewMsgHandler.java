package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.proto.IMCMD;

/**
 * Handles the notify of a new message sent point to point; it is stored like any new message.
 */
public class P2pNewMsgHandler extends MessageRepairChecker {

    public P2pNewMsgHandler() {
        super(IMCMD.NEW_P2P_MSG_NOTIFY.getValue());
    }
}
