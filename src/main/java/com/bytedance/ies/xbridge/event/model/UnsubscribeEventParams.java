/*
 * Holds the single argument of an unsubscribe request, a non-empty event name. The companion's
 * parse returns null for an empty name, which the unsubscribe handler turns into a -3 reply; no
 * timestamp is read, so the handler supplies the current time instead.
 */
package com.bytedance.ies.xbridge.event.model;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class UnsubscribeEventParams extends BaseParamModel {
    public static final UnsubscribeEventParamsCompanion Companion = new UnsubscribeEventParamsCompanion(null);
    public String eventName;

    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf("eventName");
    }

    public final void setEventName(String str) {
        this.eventName = str;
    }

    @Metadata
    public static final class UnsubscribeEventParamsCompanion {
        public UnsubscribeEventParamsCompanion() {
        }

        public UnsubscribeEventParamsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Any other keys in bridgeParams, including a timestamp, are ignored here.
         */
        public final UnsubscribeEventParams parse(BridgeParams bridgeParams) {
            String eventName = BridgeParamUtils.optString$default(bridgeParams, "eventName", null, 2, null);
            // An empty name is the only failure case, so the handler's -3 reply for unsubscribe
            // always means the name was empty.
            if (eventName.length() == 0) {
                return null;
            }
            UnsubscribeEventParams unsubscribeEventParams = new UnsubscribeEventParams();
            unsubscribeEventParams.setEventName(eventName);
            return unsubscribeEventParams;
        }
    }
}
