/*
 * Converts action identifiers between a string form, an int form and enum constants. Each constant
 * carries both forms, and the finder held in Companion resolves raw input to a constant. It first
 * compares the string exactly against every constant's string value. If nothing matches, it parses
 * the string as an integer and matches that against the int values. Input that matches neither way
 * yields null rather than an exception.
 */
package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public enum ActionType {
    NONE("none", 0),
    REPORT("report", 1),
    SHARE("share", 2);

    public static final ActionTypeFinder Companion;

    public final String stringValue;

    public final int intValue;

    public final int getVALUE_INT() {
        return this.intValue;
    }

    public final String getVALUE() {
        return this.stringValue;
    }

    ActionType(String stringValue, int intValue) {
        this.stringValue = stringValue;
        this.intValue = intValue;
    }

    @Metadata
    public static final class ActionTypeFinder {
        public ActionTypeFinder() {
        }

        /**
         * The marker constructor only delegates to the no-argument constructor; the static
         * initializer passes null to it to create Companion.
         */
        public ActionTypeFinder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matches the string value first, then falls back to parsing it as the int value.
         */
        public final ActionType fromValue(String str) {
            ActionType obj;
            ActionType[] values = ActionType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    obj = null;
                    break;
                }
                obj = values[i];
                // The comparison is exact and case-sensitive. For example, "Report" matches no
                // constant, then fails the integer parse, so the lookup returns null.
                if (Intrinsics.areEqual(str, obj.getVALUE())) {
                    break;
                }
                i++;
            }
            ActionType actionType = obj;
            if (actionType != null) {
                return actionType;
            }
            // Numeric fallback: "2" misses every string value, parses to 2 and resolves to SHARE.
            // "7" parses but matches no int value, so null is returned.
            Integer parsed = StringsKt.toIntOrNull(str);
            if (parsed != null) {
                int intValue = parsed.intValue();
                ActionType fromIntValue = Companion.fromIntValue(intValue);
                if (fromIntValue != null) {
                    return fromIntValue;
                }
            }
            return null;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose int value
         * equals i, or null when none does.
         */
        public final ActionType fromIntValue(int i) {
            ActionType[] values = ActionType.values();
            int length = values.length;
            for (int i2 = 0; i2 < length; i2++) {
                ActionType actionType = values[i2];
                if (i == actionType.getVALUE_INT()) {
                    return actionType;
                }
            }
            return null;
        }
    }

    static {
        Companion = new ActionTypeFinder(null);
    }
}
