package com.bytedance.im.core.monitor;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.im.core.internal.request.ImPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monitor record of one IM request: its command, sequence id, outcome and duration, with the
 * params a handler adds, sent as the "im_sdk_request" event on report.
 */
public final class ConversationSyncTask {
    private final JSONObject params = new JSONObject();

    private ConversationSyncTask(ImPacket packet, boolean success) {
        put("success", success ? 1 : 0);
        if (packet != null) {
            put("cmd", packet.getCmd());
            put("seq_id", packet.sequenceId);
            put("error_code", packet.errorCode);
            if (packet.startTime > 0) {
                put("duration", System.currentTimeMillis() - packet.startTime);
            }
        }
    }

    public static ConversationSyncTask create(ImPacket packet, boolean success) {
        return new ConversationSyncTask(packet, success);
    }

    public ConversationSyncTask put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public ConversationSyncTask addParam(String key, Object value) {
        return put(key, value);
    }

    public void report() {
        ImDependencies.INSTANCE.getLoggerDepend().sendEvent("im_sdk_request", params);
    }
}
