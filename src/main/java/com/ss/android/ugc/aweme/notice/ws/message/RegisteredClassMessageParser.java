/*
 * Parses frames whose target class is decided at run time. It asks each resolver in
 * MessageClassRegistry for a class that matches the frame's method, then maps the payload to that
 * class with Gson.
 */
package com.ss.android.ugc.aweme.notice.ws.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.ws.MessageClassResolver;
import com.ss.android.ugc.aweme.utils.GsonHelper;
import com.ss.android.websocket.internal.WsMessage;
import com.ss.android.websocket.ws.parser.ImParser;

import java.util.Iterator;

public class RegisteredClassMessageParser implements ImParser {
    public static ChangeQuickRedirect quickRedirect;

    // Uses the first registered resolver that knows a class for the message's method.
    @Override
    public Object parse(WsMessage message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 33980);
        if (result.isSupported) {
            return result.result;
        }
        Class cls = null;
        // The registry is a HashSet, so when two resolvers know the same method, which one wins
        // depends on the set's iteration order.
        Iterator it = MessageClassRegistry.getInstance().handlers.iterator();
        while (it.hasNext()) {
            cls = ((MessageClassResolver) it.next()).getMessageClass(message.getMethod());
            if (cls != null) {
                break;
            }
        }
        // An empty registry or no matching resolver leaves cls null, and the frame yields null
        // without its payload being read.
        if (cls == null) {
            return null;
        }
        try {
            byte[] payload = message.getPayload();
            Object fromJson = GsonHelper.fromJson(new String(payload), cls);
            return fromJson;
        } catch (Throwable th) {
            return null;
        }
    }
}
