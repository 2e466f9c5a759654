/*
 * Decodes a WebSocket payload with the default charset and parses it as a LiveMessage, following
 * the same steps as the coupon parser but with a different target type.
 */
package com.ss.android.ugc.aweme.notice.ws.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.bean.LiveMessage;
import com.ss.android.ugc.aweme.utils.GsonHelper;
import com.ss.android.websocket.internal.WsMessage;
import com.ss.android.websocket.ws.parser.ImParser;

public class LiveMessageParser implements ImParser {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Object parse(WsMessage message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 33979);
        if (result.isSupported) {
            return result.result;
        }
        LiveMessage liveMessage = null;
        try {
            byte[] payload = message.getPayload();
            // Any Throwable, from a null payload to bad JSON, is caught and yields null, which the
            // dispatcher passes upward unchanged.
            Object fromJson = GsonHelper.fromJson(new String(payload), LiveMessage.class);
            return fromJson;
        } catch (Throwable th) {
            return liveMessage;
        }
    }
}
