/*
 * Turns a WebSocket message's payload into a CouponMessage by decoding the bytes as a string with
 * the default charset and parsing that string as JSON.
 */
package com.ss.android.ugc.aweme.notice.ws.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.commercialize.coupon.model.CouponMessage;
import com.ss.android.ugc.aweme.utils.GsonHelper;
import com.ss.android.websocket.internal.WsMessage;
import com.ss.android.websocket.ws.parser.ImParser;

public class CouponMessageParser implements ImParser {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Object parse(WsMessage message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 33988);
        if (result.isSupported) {
            return result.result;
        }
        CouponMessage couponMessage = null;
        try {
            byte[] payload = message.getPayload();
            // Any failure, including a null payload or malformed JSON, is caught and becomes a
            // null result instead of an exception for the caller.
            Object fromJson = GsonHelper.fromJson(new String(payload), CouponMessage.class);
            return fromJson;
        } catch (Throwable th) {
            return couponMessage;
        }
    }
}
