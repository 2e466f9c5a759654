/*
 * Result model holding a single container ID string. It is turned into a one-entry map under the
 * key "containerID", or into null when no ID is set.
 */
package com.bytedance.ies.xbridge.method.model;

import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ContainerIdParams extends ParamModel {
    public static final Companion Companion = new Companion(null);
    /**
     * The field is named containerId, while the map key and getNames use "containerID".
     */
    public String containerId;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Map<String, Object> toMap(ContainerIdParams containerIdParams) {
            // Stays null when containerId is null, which ContainerIdMethodBase reports as code -5.
            Map<String, Object> map = null;
            if (containerIdParams.containerId != null) {
                map = new LinkedHashMap<>();
                String containerID = containerIdParams.containerId;
                if (containerID != null) {
                    map.put("containerID", containerID);
                }
            }
            return map;
        }
    }

    @Override
    public List<String> getNames() {
        // This single name matches the one key that toMap writes.
        return CollectionsKt.listOf("containerID");
    }
}
