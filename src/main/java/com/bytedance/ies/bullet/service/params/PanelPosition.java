/*
 * Converts panel position identifiers between a string form, an int form and enum constants. Each
 * constant holds both forms. The finder in Companion first matches a raw string exactly against
 * the string values, then tries it as an integer against the int values. It returns null when
 * neither matches. Both lookups scan values() linearly in declaration order.
 */
package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public enum PanelPosition {
    AUTO("auto", 0),
    BOTTOM("bottom", 1),
    RIGHT("right", 2);

    public static final PanelPositionFinder Companion;

    public final String stringValue;

    public final int intValue;

    public final int getVALUE_INT() {
        return this.intValue;
    }

    public final String getVALUE() {
        return this.stringValue;
    }

    @Metadata
    public static final class PanelPositionFinder {
        public PanelPositionFinder() {
        }

        public PanelPositionFinder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matches the string value first, then falls back to parsing it as the int value.
         */
        public final PanelPosition fromValue(String str) {
            PanelPosition obj;
            PanelPosition[] values = PanelPosition.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    obj = null;
                    break;
                }
                obj = values[i];
                // The match is case-sensitive: "Bottom" misses here and, because it is not
                // numeric, ends as null.
                if (Intrinsics.areEqual(str, obj.getVALUE())) {
                    break;
                }
                i++;
            }
            PanelPosition panelPosition = obj;
            if (panelPosition != null) {
                return panelPosition;
            }
            // For example, "1" misses every string value, parses to 1 and resolves to BOTTOM. "5"
            // parses but matches nothing, so the result is null.
            Integer parsed = StringsKt.toIntOrNull(str);
            if (parsed != null) {
                int intValue = parsed.intValue();
                PanelPosition fromIntValue = Companion.fromIntValue(intValue);
                if (fromIntValue != null) {
                    return fromIntValue;
                }
            }
            return null;
        }

        /**
         * The int values run from 0 to 2, so any other i returns null.
         */
        public final PanelPosition fromIntValue(int i) {
            PanelPosition[] values = PanelPosition.values();
            int length = values.length;
            for (int i2 = 0; i2 < length; i2++) {
                PanelPosition panelPosition = values[i2];
                if (i == panelPosition.getVALUE_INT()) {
                    return panelPosition;
                }
            }
            return null;
        }
    }

    static {
        // The marker constructor only delegates; this is where Companion gets its instance.
        Companion = new PanelPositionFinder(null);
    }

    /**
     * Both forms are fixed per constant at declaration; for example, RIGHT holds "right" and 2.
     */
    private PanelPosition(String str, int i) {
        this.stringValue = str;
        this.intValue = i;
    }
}
