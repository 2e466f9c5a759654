/*
 * Builds one flat JSON payload for a stats event and passes it to EventReporter under the given
 * event name. sendEvent starts with the integer status under "status_tea", then merges up to three
 * optional JSON objects in order. A key in a later object overwrites the same key from an earlier
 * object or from the status.
 */
package com.ss.android.ugc.aweme.notice.ws.stats;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventReporter;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class WsStatsLogger {
    public static ChangeQuickRedirect quickRedirect;
    public static final WsStatsLogger instance = new WsStatsLogger();

    /**
     * Copies each top-level key of the second object into the first. A null source adds nothing.
     * Nested objects and arrays are stored by reference, not deep-copied.
     */
    private final void copyFields(JSONObject jSONObject, JSONObject jSONObject2) throws JSONException {
        if (PatchProxy.proxy(new Object[]{jSONObject, jSONObject2}, this, quickRedirect, false, 34023).isSupported) {
            return;
        }
        if (jSONObject2 != null) {
            Iterator keys = jSONObject2.keys();
            if (keys != null) {
                while (keys.hasNext()) {
                    String str = (String) keys.next();
                    jSONObject.putOpt(str, jSONObject2.opt(str));
                }
            }
        }
    }

    public final void sendEvent(String str, int i, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) throws JSONException {
        if (!PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), jSONObject, jSONObject2, jSONObject3}, this, quickRedirect, false, 34021).isSupported) {
            JSONObject jSONObject4 = new JSONObject();
            jSONObject4.put("status_tea", i);
            // The merge order sets precedence. For example, if jSONObject holds {"a":1} and
            // jSONObject3 holds {"a":3}, the event carries a=3, and any source holding
            // "status_tea" replaces i.
            instance.copyFields(jSONObject4, jSONObject);
            instance.copyFields(jSONObject4, jSONObject2);
            instance.copyFields(jSONObject4, jSONObject3);
            EventReporter.logEvent(str, jSONObject4);
        }
    }
}
