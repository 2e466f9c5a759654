/*
 * Parses the arguments of a delete-calendar-event bridge call, which need only an event
 * identifier. The companion's fromParams reads "identifier" from the BridgeParams. It returns a
 * model holding that value when the value is non-empty, and null otherwise, so callers must treat
 * null as rejected input.
 */
package com.bytedance.ies.xbridge.calendar.event;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DeleteCalendarEventParamModel extends BaseParamModel {
    public static final Companion Companion = new Companion(null);

    public String identifier;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the model in a fixed order: read the identifier, reject it if empty, then create
         * the instance and set the field through setIdentifier.
         */
        public final com.bytedance.ies.xbridge.calendar.event.DeleteCalendarEventParamModel fromParams(BridgeParams bridgeParams) {
            String identifier = BridgeParamUtils.optString$default(bridgeParams, "identifier", (String) null, 2, (Object) null);
            // An empty identifier is treated the same as a missing one, and the call is rejected
            // by returning null instead of throwing.
            if (identifier.length() <= 0) {
                return null;
            }
            com.bytedance.ies.xbridge.calendar.event.DeleteCalendarEventParamModel model = new com.bytedance.ies.xbridge.calendar.event.DeleteCalendarEventParamModel();
            model.setIdentifier(identifier);
            return model;
        }
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final void setIdentifier(String str) {
        this.identifier = str;
    }

    @Override
    public List<String> getNames() {
        // "identifier" is the only key this model declares, matching the single value that
        // fromParams reads.
        return CollectionsKt.listOf("identifier");
    }
}
