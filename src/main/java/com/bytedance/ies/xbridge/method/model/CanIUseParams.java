/*
 * Result model for the canIUse query: a nullable availability flag plus lists of parameter and
 * result names. The handler turns it into a map with the keys "isAvailable", "params" and
 * "results", in that insertion order, or null when the flag is unset.
 */
package com.bytedance.ies.xbridge.method.model;

import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CanIUseParams extends ParamModel {
    public static final Companion Companion = new Companion(null);
    /**
     * A Boolean rather than a boolean so that "never set" is detectable; in that case toMap
     * returns null and the handler answers with code -5.
     */
    public Boolean isAvailable;
    /**
     * Both lists start empty, so a result whose names could not be found still carries both keys
     * in its map.
     */
    public List<String> params = CollectionsKt.emptyList();
    public List<String> results = CollectionsKt.emptyList();

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Map<String, Object> toMap(CanIUseParams canIUseParams) {
            if (canIUseParams.isAvailable == null) {
                return null;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            Boolean bool = canIUseParams.isAvailable;
            if (bool == null) {
                Intrinsics.throwNpe();
            }
            result.put("isAvailable", bool);
            // The lists are stored by reference, so later changes to them would show in the
            // returned map.
            result.put("params", canIUseParams.params);
            result.put("results", canIUseParams.results);
            return result;
        }
    }

    @Override
    public List<String> getNames() {
        // These names match the keys that toMap writes.
        return CollectionsKt.listOf("isAvailable", "params", "results");
    }

    public final void setParams(List<String> list) {
        this.params = list;
    }

    public final void setResults(List<String> list) {
        this.results = list;
    }
}
