/*
 * Parses notice push frames into NoticePushMessage. parse delegates to parseNoticePush, which
 * decodes the payload as UTF-8 and maps it with Gson. Each of the two methods has its own
 * PatchProxy check, so either one can be replaced on its own.
 */
package com.ss.android.ugc.aweme.notice.ws.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.GsonHelper;
import com.ss.android.websocket.internal.WsMessage;
import com.ss.android.websocket.ws.parser.ImParser;

import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;

import java.nio.charset.Charset;

import kotlin.Metadata;
import kotlin.text.Charsets;

@Metadata
public final class NoticePushMessageParser implements ImParser {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Object parse(WsMessage message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 33983);
        // The private helper returns the typed message, which is widened here to Object to satisfy
        // ImParser.
        return result.isSupported ? result.result : parseNoticePush(message);
    }

    private final NoticePushMessage parseNoticePush(WsMessage message) {
        NoticePushMessage noticePushMessage = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 33984);
        if (result.isSupported) {
            return (NoticePushMessage) result.result;
        }
        try {
            byte[] payload = message.getPayload();
            Charset charset = Charsets.UTF_8;
            // A null payload, malformed JSON or a failed cast all end in the catch and return null
            // rather than throwing.
            Object fromJson = GsonHelper.fromJson(new String(payload, charset), NoticePushMessage.class);
            return (NoticePushMessage) fromJson;
        } catch (Throwable th) {
            return noticePushMessage;
        }
    }
}
