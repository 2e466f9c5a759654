/*
 * Reports one outgoing message as a "long_connection_send" analytics event from a background
 * Callable, with the service and method ids and the payload size when a payload exists.
 */
package com.ss.android.ugc.aweme.notice.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.common.EventReporter2;
import com.ss.android.websocket.ws.input.SendMsg;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * report ws log
 */
@Metadata
public final class ReportSendTask implements Callable<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SendMsg msg;

    @Override
    public Object call() throws JSONException {
        report();
        return Unit.INSTANCE;
    }

    public final void report() throws JSONException {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33784).isSupported) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("service_id", msg.service);
        jSONObject.put("method_id", msg.method);
        // Reads the public payload field directly; when it is null, payload_size is left out
        // instead of being sent as 0.
        byte[] payload = msg.payload;
        if (payload != null) {
            jSONObject.put("payload_size", payload.length);
        }
        // The trailing null, null, false, 0 arguments are passed unchanged for every send report.
        EventReporter2.onEvent("long_connection_send", jSONObject, null, null, false, 0);
    }

    public ReportSendTask(SendMsg sendMsg) {
        msg = sendMsg;
    }
}
