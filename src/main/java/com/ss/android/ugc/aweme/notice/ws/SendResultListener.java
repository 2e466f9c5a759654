/*
 * Receives the channel's outcome for each sent message and only logs whether it succeeded; the
 * message itself is never inspected.
 */
package com.ss.android.ugc.aweme.notice.ws;

import com.bytedance.common.wschannel.MsgSendListener;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

/**
 * send result log
 */
@Metadata
public final class SendResultListener implements MsgSendListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSendResult(WsChannelMsg wsChannelMsg, boolean success) {
        // The boolean travels in the proxy's argument array as a boxed byte, 1 for success and 0
        // for failure.
        if (PatchProxy.proxy(new Object[]{wsChannelMsg, Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33785).isSupported) {
            return;
        }
        ImLog.logInfo("WsConnectionLog|WsChannelBridge", "WsChannelBridge sendMsg result = " + success);
    }
}
