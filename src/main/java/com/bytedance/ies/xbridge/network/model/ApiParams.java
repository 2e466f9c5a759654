/*
 * Wraps an arbitrary map of API parameters and turns it into the result map sent back over the
 * bridge, under the single key "apiParams".
 */
package com.bytedance.ies.xbridge.network.model;

import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

// api参数对象
@Metadata
public final class ApiParams extends ParamModel {
    public static final ApiParamsConverter converter;
    /**
     * Stays null until set, and toMap then returns null rather than an empty map.
     */
    public Map<String, ? extends Object> apiParams;

    @Metadata
    public static final class ApiParamsConverter {
        public ApiParamsConverter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null when apiParams is unset; otherwise a new LinkedHashMap with one entry, e.g.
         * apiParams {"a": 1} gives {"apiParams": {"a": 1}}, with the inner map stored by
         * reference.
         */
        public final Map<String, Object> toMap(ApiParams aParams) {
            if (aParams.apiParams != null) {
                Map<String, Object> destination = new LinkedHashMap<>();
                Map<String, ? extends Object> value = aParams.apiParams;
                if (value != null) {
                    destination.put("apiParams", value);
                }
                return destination;
            }
            return null;
        }

        public ApiParamsConverter() {
        }
    }

    static {
        converter = new ApiParamsConverter(null);
    }

    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf("apiParams");
    }
}
