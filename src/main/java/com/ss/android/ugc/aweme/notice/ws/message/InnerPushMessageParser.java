/*
 * Parses an inner push message from a WebSocket frame. The payload bytes are decoded as UTF-8,
 * mapped to InnerPushMessage by Gson, and stamped with the frame's method code.
 */
package com.ss.android.ugc.aweme.notice.ws.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.GsonHelper;
import com.ss.android.websocket.internal.WsMessage;
import com.ss.android.websocket.ws.parser.ImParser;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;

import java.nio.charset.Charset;

import kotlin.Metadata;
import kotlin.text.Charsets;

@Metadata
public final class InnerPushMessageParser implements ImParser {
    public static ChangeQuickRedirect quickRedirect;

    // Decodes the UTF-8 JSON payload and keeps the message's method on the result.
    @Override
    public Object parse(WsMessage message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 33978);
        if (result.isSupported) {
            return result.result;
        }
        InnerPushMessage innerPushMessage = null;
        try {
            byte[] payload = message.getPayload();
            Charset charset = Charsets.UTF_8;
            // If fromJson yields null, the setMethod call below throws and the catch swallows it,
            // so null is returned just as for malformed JSON.
            innerPushMessage = GsonHelper.fromJson(new String(payload, charset), InnerPushMessage.class);
            // The frame's method is copied onto the result so consumers can still read it after
            // parsing.
            innerPushMessage.setMethod(message.getMethod());
        } catch (Throwable th) {
        }
        return innerPushMessage;
    }
}
