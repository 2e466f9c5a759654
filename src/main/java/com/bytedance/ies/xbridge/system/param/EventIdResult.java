/*
 * Result model that returns an event id to the bridge under the key "eventID". toMap serializes
 * it.
 */
package com.bytedance.ies.xbridge.system.param;

import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EventIdResult extends ParamModel {
    public static final Companion Companion = new Companion(null);
    public String eventId;

    @Override // com.bytedance.ies.xbridge.model.results.ParamModel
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
         * A null eventId yields an empty map, not null, unlike StatusModel.toMap. A set id yields
         * a single-entry, insertion-ordered map.
         */
        public final Map<String, Object> toMap(EventIdResult eventIdResult) {
            LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
            String eventId = eventIdResult.eventId;
            if (eventId != null) {
                linkedHashMap.put("eventID", eventId);
            }
            return linkedHashMap;
        }
    }
}
