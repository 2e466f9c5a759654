/*
 * Placeholder result model for calendar bridge methods that return nothing. It has no named
 * fields, and the companion's toMap ignores its argument and returns a new empty map on every
 * call.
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
 * 只返回方法空模型
 */
@Metadata
public final class CalendarNoOpResultModel extends ParamModel {
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The argument is never read, so passing null still yields an empty map.
         */
        public final Map<String, Object> toMap(CalendarNoOpResultModel calendarNoOpResultModel) {
            return new LinkedHashMap<>();
        }
    }

    @Override
    public List<String> getNames() {
        return CollectionsKt.emptyList();
    }
}
