/*
 * Holds and validates the arguments of a subscribe request: a non-empty event name and a numeric
 * timestamp. The companion's parse returns null when the name is empty, the timestamp key is
 * absent, or its value is neither Number nor Int. The subscribe handler answers -3 in those cases
 * and otherwise forwards both fields to the dispatcher.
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
public final class SubscribeEventParams extends BaseParamModel {
    public static final SubscribeEventParamsCompanion Companion = new SubscribeEventParamsCompanion(null);
    public String eventName;
    public long timestamp;

    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf("eventName", "timestamp");
    }

    public final void setEventName(String str) {
        this.eventName = str;
    }

    @Metadata
    public static final class SubscribeEventParamsCompanion {
        public SubscribeEventParamsCompanion() {
        }

        public SubscribeEventParamsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final SubscribeEventParams parse(BridgeParams bridgeParams) {
            long timestamp;
            // An empty name fails immediately, before the timestamp is looked up.
            String eventName = BridgeParamUtils.optString$default(bridgeParams, "eventName", null, 2, null);
            if (eventName.length() == 0) {
                return null;
            }
            // Unlike in publish, the timestamp is the only other field, and it is required.
            if (!bridgeParams.hasKey("timestamp")) {
                return null;
            }
            BridgeValue value = bridgeParams.getValue("timestamp");
            // Any type other than Number or Int, for example a boolean, makes the whole parse
            // fail.
            switch (value.getType()) {
                case Number:
                    // A Number is truncated through double, so 12.7 becomes 12 and -12.7 becomes
                    // -12.
                    timestamp = (long) value.asDouble();
                    break;
                case Int:
                    // Int values are widened to long without passing through double.
                    timestamp = value.asInt();
                    break;
                default:
                    return null;
            }
            // The returned object always has a non-empty name and a timestamp that came from one
            // of the two accepted types.
            SubscribeEventParams subscribeEventParams = new SubscribeEventParams();
            subscribeEventParams.setEventName(eventName);
            subscribeEventParams.timestamp = timestamp;
            return subscribeEventParams;
        }
    }
}
