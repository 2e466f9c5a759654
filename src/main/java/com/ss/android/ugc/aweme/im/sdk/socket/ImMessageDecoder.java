/*
 * Filters incoming websocket frames for the IM channel and copies accepted ones into ImMessage
 * objects. parse selects frames by method and service and hands them to convert for the field
 * copy; a null result means the frame was ignored or could not be copied.
 */
package com.ss.android.ugc.aweme.im.sdk.socket;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.websocket.internal.WsMessage;
import com.ss.android.websocket.ws.parser.ImParser;

public class ImMessageDecoder implements ImParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object parse(WsMessage senderData){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{senderData}, this, changeQuickRedirect, false, 30334);
        if (result.isSupported) {
            return result.result;
        }
        int method = senderData.getMethod();
        int service = senderData.getService();
        // Only frames with method 1 and service 5 or 1015 are decoded
        if (method == 1) {
            if (service == 5) {
                return convert(senderData);
            }
        } else {
            return null;
        }

        // Reached only with method 1 and a service other than 5.
        if (service == 1015) {
            return convert(senderData);
        }

        return null;
    }

    /**
     * Copies method, payload, payload encoding and payload type. Any exception from these getters
     * turns into a null result instead of propagating.
     */
    private ImMessage convert(WsMessage senderData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{senderData}, this, changeQuickRedirect, false, 30335);
        if (result.isSupported) {
            return (ImMessage) result.result;
        }
        try {
            ImMessage msg = new ImMessage();
            msg.method = senderData.getMethod();
            msg.payload = senderData.getPayload();
            msg.payloadEncoding = senderData.getPayloadEncoding();
            msg.payloadType = senderData.getPayloadType();
            return msg;
        } catch (Exception e) {
            return null;
        }
    }
}
