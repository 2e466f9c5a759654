/*
 * Holds and validates the arguments of a publish request: a non-empty event name, a numeric
 * timestamp and an optional nested params object. The companion's parse reads them from
 * BridgeParams and returns null on any failure, which the publish handler turns into a -3 reply.
 * getNames lists the three keys this model uses.
 */
package com.bytedance.ies.xbridge.event.model;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.BridgeValue;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PublishEventParams extends BaseParamModel {
    public static final PublishEventParamsCompanion Companion = new PublishEventParamsCompanion(null);
    public String eventName;
    public BridgeParams params;
    public long timestamp;

    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf("eventName", "timestamp", "params");
    }

    public final void setEventName(String str) {
        this.eventName = str;
    }

    @Metadata
    public static final class PublishEventParamsCompanion {
        public PublishEventParamsCompanion() {
        }

        public PublishEventParamsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final PublishEventParams parse(BridgeParams bridgeParams) {
            double timestampValue;
            // The name check comes first, so a request with an empty name is rejected without the
            // timestamp being examined.
            String eventName = BridgeParamUtils.optString$default(bridgeParams, "eventName", null, 2, null);
            if (eventName.length() == 0) {
                return null;
            }
            // The timestamp key is mandatory; without it, parse fails even when the name is valid.
            if (!bridgeParams.hasKey("timestamp")) {
                return null;
            }
            BridgeValue value = bridgeParams.getValue("timestamp");
            // Number and Int values are both read through asDouble; any other value type makes
            // parse return null.
            switch (value.getType()) {
                case Number:
                    timestampValue = value.asDouble();
                    break;
                case Int:
                    timestampValue = value.asDouble();
                    break;
                default:
                    return null;
            }
            // The cast truncates toward zero, so 1700000000123.9 becomes 1700000000123. Integers
            // above 2^53 may already have lost precision as doubles.
            long timestamp = (long) timestampValue;
            // params is optional: its absence does not make parse fail, and whatever optParams
            // returns is stored unchanged.
            BridgeParams params = BridgeParamUtils.optParams$default(bridgeParams, "params", null, 2, null);
            PublishEventParams publishEventParams = new PublishEventParams();
            publishEventParams.setEventName(eventName);
            publishEventParams.timestamp = timestamp;
            publishEventParams.params = params;
            return publishEventParams;
        }
    }
}
