/*
 * Parses each websocket frame's UTF-8 JSON payload into an OrderMessage and saves it as the
 * current user's latest message in the CommercePreferences repository. A message whose type equals
 * LOGISTICS goes under "latest_logistics_message". Every other message, including one with no
 * type, goes under "latest_order_message". Each key holds a JSON map from user id to message: it
 * is read, one entry is set, and the map is written back. The parsed message, or null, is returned
 * even when storing fails.
 */
package com.ss.android.ugc.aweme.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.commercialize.model.OrderMessage;
import com.ss.android.ugc.aweme.utils.GsonUtils;
import com.ss.android.websocket.internal.WsMessage;
import com.ss.android.websocket.ws.parser.ImParser;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.text.Charsets;

@Metadata
public final class OrderMessageHandler implements ImParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Numeric codes compared against an incoming message's msgType; parse checks only the
     * LOGISTICS value.
     */
    @Metadata
    public enum MessageType {
        ORDER(1),
        LOGISTICS(2);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int value;

        public final int getValue() {
            return this.value;
        }

        private MessageType(int i) {
            this.value = i;
        }
    }

    @Override // com.ss.android.websocket.ws.parser.ImParser
    public Object parse(WsMessage frame) {
        // When the proxy reports the call as supported, its result is returned and none of the
        // parsing below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 41929);
        if (proxy.isSupported) {
            return proxy.result;
        }
        if (frame == null) {
            return null;
        }
        OrderMessage orderMessage = null;
        try {
            orderMessage = new Gson().fromJson(new String(frame.getPayload(), Charsets.UTF_8), OrderMessage.class);
            // A null message or a null type short-circuits here, so the comparison below sends it
            // down the order branch.
            Integer msgType = orderMessage != null ? orderMessage.getMsgType() : null;
            int value = MessageType.LOGISTICS.getValue();
            // Example: msgType 2 equals LOGISTICS and takes the else branch, while 1 or any other
            // value is saved as an order message.
            if (msgType == null || msgType.intValue() != value) {
                // When nothing usable is stored, fromJson yields null and the check below starts
                // an empty map instead.
                String string = Keva.getRepo("CommercePreferences").getString("latest_order_message", "");
                Map map = (HashMap) GsonUtils.getGson().fromJson(string, new OrderMessageTypeToken().getType());
                if (map == null) {
                    map = new HashMap();
                }
                String curUserId = AccountServices.getUserService().getCurUserId();
                // With no signed-in user id nothing is written, but the message is still returned
                // to the caller.
                if (curUserId != null && curUserId.length() > 0) {
                    // Replacing this user's entry keeps only their newest message, while other
                    // users' entries survive the rewrite.
                    map.put(curUserId, orderMessage);
                    Keva.getRepo("CommercePreferences").storeString("latest_order_message", new Gson().toJson(map));
                }
            } else {
                String string2 = Keva.getRepo("CommercePreferences").getString("latest_logistics_message", "");
                // This is the same read-modify-write as the order branch, but under the separate
                // logistics key and with its own type token.
                Map map2 = (HashMap) GsonUtils.getGson().fromJson(string2, new LogisticsMessageTypeToken().getType());
                if (map2 == null) {
                    map2 = new HashMap();
                }
                String curUserId2 = AccountServices.getUserService().getCurUserId();
                if (curUserId2 != null && curUserId2.length() > 0) {
                    map2.put(curUserId2, orderMessage);
                    Keva.getRepo("CommercePreferences").storeString("latest_logistics_message", new Gson().toJson(map2));
                }
            }
        } catch (Throwable th) {
            // Failures are ignored; whatever message was parsed so far is still returned
        }
        return orderMessage;
    }
}
