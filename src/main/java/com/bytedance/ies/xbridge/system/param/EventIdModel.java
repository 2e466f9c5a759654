/*
 * Carries the "eventID" bridge parameter. parse turns it into a model, or into null when it is
 * empty. The calendar remove reducer deletes rows by the id held here.
 */
package com.bytedance.ies.xbridge.system.param;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EventIdModel extends BaseParamModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until set. Only models built through parse are guaranteed a non-empty value.
     */
    public String eventId;

    public final String getEventId() {
        return this.eventId;
    }

    public final void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Override // com.bytedance.ies.xbridge.model.params.BaseParamModel
    public List<String> getNames() {
        return CollectionsKt.listOf("eventID");
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returning null for an empty id means a model from parse never hands the delete an empty
         * id to match.
         */
        public final EventIdModel parse(BridgeParams bridgeParams) {
            String eventId = BridgeParamUtils.optString(bridgeParams, "eventID", (String) null, 2, (Object) null);
            if (eventId.length() == 0) {
                return null;
            }
            EventIdModel eventIdModel = new EventIdModel();
            eventIdModel.setEventId(eventId);
            return eventIdModel;
        }
    }
}
