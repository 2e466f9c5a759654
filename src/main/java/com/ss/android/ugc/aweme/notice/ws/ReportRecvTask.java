/*
 * Reports one received channel message as a "long_connection_recv" analytics event and is meant to
 * run as a background Callable. The event carries the message's service and method ids and, when
 * there is a payload, its byte length.
 */
package com.ss.android.ugc.aweme.notice.ws;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.common.EventReporter2;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report ws log
 */
@Metadata
public final class ReportRecvTask implements Callable<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WsChannelMsg msg;

    @Override
    public Object call() throws JSONException {
        report();
        return Unit.INSTANCE;
    }

    public final void report() throws JSONException {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33780).isSupported) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("service_id", msg.service);
        jSONObject.put("method_id", msg.method);
        byte[] payload = msg.getPayload();
        // A null payload leaves payload_size out rather than reporting 0; a 128-byte payload gives
        // payload_size 128.
        if (payload != null) {
            jSONObject.put("payload_size", payload.length);
        }
        EventReporter2.onEvent("long_connection_recv", jSONObject, null, null, false, 0);
    }

    public ReportRecvTask(WsChannelMsg wsChannelMsg) {
        msg = wsChannelMsg;
    }
}
