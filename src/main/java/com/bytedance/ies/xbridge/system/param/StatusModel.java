/*
 * Result model that returns a status string to the bridge under the key "status". toMap serializes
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
public final class StatusModel extends ParamModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until assigned. When null, toMap yields no map at all.
     */
    public String status;

    @Override // com.bytedance.ies.xbridge.model.results.ParamModel
    public List<String> getNames() {
        return CollectionsKt.listOf("status");
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null status returns a null map rather than an empty one, unlike EventIdResult.toMap,
         * so callers must handle null. Otherwise the result holds the single "status" entry.
         */
        public final Map<String, Object> toMap(StatusModel statusModel) {
            if (statusModel.status != null) {
                LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                String status = statusModel.status;
                if (status != null) {
                    linkedHashMap.put("status", status);
                }
                return linkedHashMap;
            }
            return null;
        }
    }
}
