/*
 * Answers the bridge call luckycatGetCurrentTime with the current timestamp from TimeManager,
 * turned from milliseconds into whole seconds. A timestamp of zero or less counts as a failure and
 * is answered with code 0 and the raw value in the message. Otherwise the seconds go back under
 * the key ts with code 1.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.time.TimeManager;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.math.MathKt;

@Metadata
public final class GetCurrentTimeMethod extends XBridgeBaseHandler {
    public final String name = "luckycatGetCurrentTime";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(BridgeParams params, XBridgeCallbackWrapper callback, BridgeContext type) {
        long currentTimeStamp2 = TimeManager.getInstance().getCurrentTimeStamp();
        LuckyDogLogger.debug("LuckyDogXBridge", "luckycatGetCurrentTime on call. current ts = " + currentTimeStamp2);
        // Zero or a negative value means the server timestamp could not be obtained, so the call
        // fails before any JSON is built.
        if (currentTimeStamp2 <= 0) {
            XBridgeCallbackWrapper.respond$default(callback, 0, null, "get server timestamp failed. ret = " + currentTimeStamp2, 2, null);
            return;
        }
        JSONObject jSONObject = new JSONObject();
        // The millisecond value is divided as a double, so 1500 becomes 1.5 before MathKt.roundToInt is
        // applied.
        try {
            // timestamp in seconds
            jSONObject.put("ts", MathKt.roundToInt(((double) currentTimeStamp2) / ((double) 1000)));
        } catch (JSONException e) {
            // A JSONException from put leaves this method unchecked, so the callback gets no
            // answer in that case.
            throw sneakyThrow(e);
        }
        callback.respond(1, jSONObject, "success");
    }

    // rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
