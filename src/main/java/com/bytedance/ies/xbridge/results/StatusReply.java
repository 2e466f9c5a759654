/*
 * Models a reply with a single status string and converts it to a one-entry map. The shared
 * CONVERTER rejects a missing status with null and otherwise returns a fresh map keyed "status".
 */
package com.bytedance.ies.xbridge.results;

import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusReply extends ParamModel {
    public static final Converter CONVERTER = new Converter(null);
    /**
     * Must be non-null for conversion to produce a map.
     */
    public String status;

    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf("status");
    }

    public static final class Converter {
        public Converter() {
        }

        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        // Returns null when the status is missing.
        public final Map<String, Object> convert(StatusReply statusReply) {
            if (statusReply.status == null) {
                return null;
            }
            // Example: status "done" converts to a map holding only status=done.
            Map result = new LinkedHashMap();
            String value = statusReply.status;
            if (value != null) {
                result.put("status", value);
            }
            return result;
        }
    }
}
