/*
 * Carries one calendar event's fields back to the bridge caller as a result. Every field is a
 * nullable box, and the companion's toMap copies only the non-null ones into a LinkedHashMap, so
 * unset values are left out rather than sent as null. getNames lists the same eight keys that
 * toMap can emit.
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
 * 返回日历事件结果的数据模型
 */
@Metadata
public final class CalendarEventResultModel extends ParamModel {

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The argument must be non-null, because its fields are read directly. Keys are inserted
         * in this method's order, so the map always iterates in the order alarmOffset, allDay,
         * startDate, endDate, title, notes, location, url. For example, with only title "Meeting"
         * and startDate 1000 set, the result is {startDate=1000, title=Meeting}.
         */
        public final Map<String, Object> toMap(CalendarEventResultModel calendarEventResultModel) {
            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
            Integer alarmOffset = calendarEventResultModel.alarmOffset;
            // Each field gets its own null check, so any mix of set and unset fields produces a
            // map with only the set keys, down to an empty map when nothing is set.
            if (alarmOffset != null) {
                linkedHashMap.put("alarmOffset", Integer.valueOf(alarmOffset.intValue()));
            }
            Boolean allDay = calendarEventResultModel.allDay;
            if (allDay != null) {
                linkedHashMap.put("allDay", Boolean.valueOf(allDay.booleanValue()));
            }
            Long startDate = calendarEventResultModel.startDate;
            if (startDate != null) {
                linkedHashMap.put("startDate", Long.valueOf(startDate.longValue()));
            }
            Long endDate = calendarEventResultModel.endDate;
            if (endDate != null) {
                linkedHashMap.put("endDate", Long.valueOf(endDate.longValue()));
            }
            String title = calendarEventResultModel.title;
            if (title != null) {
                linkedHashMap.put("title", title);
            }
            String notes = calendarEventResultModel.notes;
            if (notes != null) {
                linkedHashMap.put("notes", notes);
            }
            String location = calendarEventResultModel.location;
            if (location != null) {
                linkedHashMap.put("location", location);
            }
            String url = calendarEventResultModel.url;
            if (url != null) {
                linkedHashMap.put("url", url);
            }
            return linkedHashMap;
        }
    }

    public static final Companion Companion = new Companion(null);
    public Boolean allDay;
    public Integer alarmOffset;
    public Long endDate;
    public String title;
    public String url;
    public String notes;
    public String location;
    public Long startDate;

    @Override
    public List<String> getNames() {
        // This list orders the keys differently from toMap's insertion order, and the map's
        // iteration order follows toMap, not this list.
        return CollectionsKt.listOf("startDate", "endDate", "alarmOffset", "allDay", "title", "notes", "location", "url");
    }
}
