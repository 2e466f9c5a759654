/*
 * Models a result carrying one status string and turns it into a single-entry map. The shared
 * CONVERTER returns null when status is unset and otherwise builds a new map under the key
 * "status".
 */
package com.bytedance.ies.xbridge.results;

import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusResult extends ParamModel {
    public static final Converter CONVERTER = new Converter(null);
    /**
     * Conversion yields a map only when this is non-null.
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
        public final Map<String, Object> convert(StatusResult statusResult) {
            if (statusResult.status == null) {
                return null;
            }
            // Example: status "ok" converts to a map holding only status=ok.
            Map result = new LinkedHashMap();
            String value = statusResult.status;
            if (value != null) {
                result.put("status", value);
            }
            return result;
        }
    }
}
