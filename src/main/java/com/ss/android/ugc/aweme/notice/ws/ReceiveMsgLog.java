/*
 * Builds the log line for a received channel message only when invoked, so a lazy logger formats
 * the message only if it actually asks for the text.
 */
package com.ss.android.ugc.aweme.notice.ws;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.notice.api.ws.WsMessageFormatter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Ws msg log
 */
@Metadata
public final class ReceiveMsgLog extends Lambda<String> implements Function0<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WsChannelMsg msg;

    @Override
    public final String invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33779);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The formatted message follows the "receive Msg:" prefix; a supported proxy result
        // replaces the whole string.
        return "receive Msg:" + WsMessageFormatter.formatMsg(msg);
    }

    public ReceiveMsgLog(WsChannelMsg wsChannelMsg) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        msg = wsChannelMsg;
    }
}
