/*
 * Sends rule engine monitor events and error logs to the listener held by ParseHooks. Both methods
 * look the listener up on each call and do nothing when none is set.
 */
package com.bytedance.ruleengine.log;

import com.bytedance.ruleengine.ParseHooks;
import com.bytedance.ruleengine.ParseListener;

import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class RuleEngineLogger {
    
    public static final RuleEngineLogger INSTANCE = new RuleEngineLogger();
    
    public final void reportExpress(String str, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) throws JSONException {
        ParseListener listener = ParseHooks.INSTANCE.getListener();
        if (listener != null) {
            listener.monitorEvent(str, jSONObject, jSONObject2, jSONObject3);
        }
    }
    
    public final void logError(String str, String str2, Throwable th, int i) {
        ParseListener listener = ParseHooks.INSTANCE.getListener();
        if (listener != null) {
            // The log tag is a fixed prefix followed by str.
            listener.log("BDRuleEngineExpress" + str, str2, th, i);
        }
    }
    
    /**
     * Bits of i2 choose defaults: 2 sets str2 to null, 4 sets th to null and 8 sets the level to
     * 4. For example, i2 = 14 calls logError(str, null, null, 4).
     */
    public static void logError$default(RuleEngineLogger ruleEngineLogger, String str, String str2, Throwable th, int i, int i2, Object obj) {
        int i3;
        if ((i2 & 2) != 0) {
            str2 = null;
        }
        if ((i2 & 4) != 0) {
            th = null;
        }
        if ((i2 & 8) != 0) {
            i3 = 4;
        } else {
            i3 = i;
        }
        ruleEngineLogger.logError(str, str2, th, i3);
    }
}
