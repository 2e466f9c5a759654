/*
 * Result model for a bridge call that reports only success or failure, with no data. It declares
 * no named fields, and the companion's toMap ignores its argument and returns a new, empty,
 * mutable map on each call.
 */
package com.bytedance.ies.xbridge.calendar.event;

import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 只返回方法调用结果的空模型
 */
@Metadata
public final class CalendarEmptyResultModel extends ParamModel {

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Map<String, Object> toMap(CalendarEmptyResultModel calendarEmptyResultModel) {
            return new LinkedHashMap<>();
        }
    }

    public static final Companion Companion = new Companion(null);

    @Override
    public List<String> getNames() {
        // An empty name list matches the empty map from toMap, so no result keys exist for this
        // model.
        return CollectionsKt.emptyList();
    }
}
