/*
 * Maps status bar style codes to enum constants. Each constant holds only an int code from 1 to 3.
 * The finder in Companion resolves a numeric string or an int to a constant and returns null when
 * nothing matches.
 */
package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

@Metadata
public enum StatusBarStyle {
    IMMERSIVE(1),
    GRADUAL_CHANGE(2),
    NORMAL(3);

    public static final StatusBarStyleFinder Companion;

    public final int value;

    public final int getVALUE() {
        return this.value;
    }

    @Metadata
    public static final class StatusBarStyleFinder {
        public StatusBarStyleFinder() {
        }

        public StatusBarStyleFinder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only numeric text can resolve. "2" gives GRADUAL_CHANGE, while "normal" fails to parse
         * and "0" matches no code, so both give null.
         */
        public final StatusBarStyle fromString(String str) {
            Integer parsed = StringsKt.toIntOrNull(str);
            if (parsed != null) {
                int intValue = parsed.intValue();
                StatusBarStyle fromIntValue = Companion.fromIntValue(intValue);
                if (fromIntValue != null) {
                    return fromIntValue;
                }
            }
            return null;
        }

        /**
         * Scans linearly. The codes start at 1, so 0 or any value outside 1 to 3 returns null.
         */
        public final StatusBarStyle fromIntValue(int i) {
            StatusBarStyle[] values = StatusBarStyle.values();
            int length = values.length;
            for (int i2 = 0; i2 < length; i2++) {
                StatusBarStyle statusBarStyle = values[i2];
                if (i == statusBarStyle.getVALUE()) {
                    return statusBarStyle;
                }
            }
            return null;
        }
    }

    static {
        Companion = new StatusBarStyleFinder(null);
    }

    private StatusBarStyle(int i) {
        this.value = i;
    }
}
