/*
 * Turns the arguments of a create-or-update calendar event bridge call into a model. The
 * companion's fromParams reads the dates, an optional repeat rule, text fields, allDay,
 * alarmOffset, identifier and calendarName. It returns null when a complete repeat rule is
 * invalid, when either date is missing, or when the identifier is empty; otherwise it copies every
 * value into the public fields. repeatValid records whether a complete repeat rule was supplied,
 * so consumers should check it before trusting the three repeat fields. isValidRepeat checks the
 * frequency against the shared repeatFrequencies set.
 */
package com.bytedance.ies.xbridge.calendar.event;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SetCalendarEventParamModel extends BaseParamModel {

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Accepts a repeat rule only when the upper-cased frequency is in repeatFrequencies and
         * both interval and count are zero or more. For example, ("weekly", 1, 0) becomes "WEEKLY"
         * and passes, while ("hourly", 1, 1) fails the set check. A null frequency throws
         * TypeCastException instead of returning false.
         */
        private final boolean isValidRepeat(String frequency, int interval, int count) {
            Set<String> frequencies = SetCalendarEventParamModel.repeatFrequencies;
            if (frequency != null) {
                if (!frequencies.contains(frequency.toUpperCase())) {
                    return false;
                }
                // Zero is allowed for both interval and count; only negative values fail here.
                if (interval >= 0 && count >= 0) {
                    return true;
                }
                return false;
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }

        public final SetCalendarEventParamModel fromParams(BridgeParams bridgeParams) {
            Long startDate = BaseParamModel.Companion.optLong$default(BaseParamModel.Companion, bridgeParams, "startDate", 0L, 4, null);
            Long endDate = BaseParamModel.Companion.optLong$default(BaseParamModel.Companion, bridgeParams, "endDate", 0L, 4, null);
            String repeatFrequency = BridgeParamUtils.optString$default(bridgeParams, "repeatFrequency", (String) null, 2, (Object) null);
            String calendarName = BridgeParamUtils.optString$default(bridgeParams, "calendarName", (String) null, 2, (Object) null);
            // A missing repeatInterval or repeatCount reads as -1, the value the hasRepeat check
            // below tests for.
            int repeatInterval = BaseParamModel.Companion.optInt(bridgeParams, "repeatInterval", -1);
            int repeatCount = BaseParamModel.Companion.optInt(bridgeParams, "repeatCount", -1);
            boolean hasIdentifier = true;
            // The rule counts as present only if all three parts are given. For example,
            // repeatCount 3 with repeatInterval 1 and an empty frequency gives false, so the
            // partial rule is ignored rather than rejected. An explicit interval of -2 with count
            // 1 and frequency "DAILY" gives true, and isValidRepeat then rejects it.
            boolean hasRepeat = repeatCount != -1 && repeatInterval != -1 && (repeatFrequency.length() > 0);
            if (hasRepeat && !isValidRepeat(repeatFrequency, repeatInterval, repeatCount)) {
                return null;
            }
            // Both dates are required; the null checks here also guard the unboxing into the
            // primitive long fields below.
            if (startDate == null) {
                return null;
            }
            if (endDate == null) {
                return null;
            }
            String location = BridgeParamUtils.optString$default(bridgeParams, "location", (String) null, 2, (Object) null);
            String url = BridgeParamUtils.optString$default(bridgeParams, "url", (String) null, 2, (Object) null);
            String title = BridgeParamUtils.optString$default(bridgeParams, "title", (String) null, 2, (Object) null);
            String notes = BridgeParamUtils.optString$default(bridgeParams, "notes", (String) null, 2, (Object) null);
            boolean allDay = BridgeParamUtils.optBoolean$default(bridgeParams, "allDay", false, 2, null);
            // alarmOffset is read as an int with a default of 0, widened to long, and boxed into
            // the Long field when assigned.
            long alarmOffset = BaseParamModel.Companion.optInt(bridgeParams, "alarmOffset", 0);
            String identifier = BridgeParamUtils.optString$default(bridgeParams, "identifier", (String) null, 2, (Object) null);
            // An empty identifier rejects the whole call, so a caller must always send one, even
            // when creating an event.
            if (identifier.length() <= 0) {
                hasIdentifier = false;
            }
            if (!hasIdentifier) {
                return null;
            }
            SetCalendarEventParamModel setCalendarEventParamModel = new SetCalendarEventParamModel();
            setCalendarEventParamModel.startDate = startDate;
            setCalendarEventParamModel.endDate = endDate;
            // The repeat values are stored even when no full rule was given, so they may hold -1
            // or an empty frequency; repeatValid tells consumers whether to use them.
            setCalendarEventParamModel.repeatCount = repeatCount;
            setCalendarEventParamModel.repeatFrequency = repeatFrequency;
            setCalendarEventParamModel.repeatInterval = repeatInterval;
            setCalendarEventParamModel.location = location;
            setCalendarEventParamModel.url = url;
            setCalendarEventParamModel.title = title;
            setCalendarEventParamModel.notes = notes;
            setCalendarEventParamModel.allDay = allDay;
            setCalendarEventParamModel.alarmOffset = alarmOffset;
            setCalendarEventParamModel.identifier = identifier;
            setCalendarEventParamModel.repeatValid = hasRepeat;
            setCalendarEventParamModel.calendarName = calendarName;
            return setCalendarEventParamModel;
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Entries are upper case, and isValidRepeat upper-cases its input, so matching ignores the
     * caller's case.
     */
    public static final Set<String> repeatFrequencies = SetsKt.setOf("DAILY", "WEEKLY", "MONTHLY", "YEARLY");
    public String calendarName;
    public long endDate;
    public String identifier;
    public String location;
    public Long alarmOffset;
    public boolean allDay;
    public String notes;
    public String title;
    public String url;
    public String repeatFrequency;
    public Integer repeatInterval;
    public Integer repeatCount;
    public long startDate;
    public final String tag = "[XSetCalendarEventParamModel]";
    public boolean repeatValid;

    @Override
    public List<String> getNames() {
        // Lists the thirteen keys that fromParams reads.
        return CollectionsKt.listOf("identifier", "repeatFrequency", "repeatInterval", "repeatCount", "startDate", "endDate", "title", "notes", "allDay", "alarmOffset", "location", "url", "calendarName");
    }

}
