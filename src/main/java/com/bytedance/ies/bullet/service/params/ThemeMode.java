/*
 * Maps theme mode strings to enum constants through the finder in Companion. Unlike the other
 * lookups here, it has no int form, and fromValue never returns null.
 */
package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public enum ThemeMode {
    AUTO("auto"),
    LIGHT("light"),
    DARK("dark");

    public static final ThemeModeFinder Companion;

    public final String stringValue;

    public final String getVALUE() {
        return this.stringValue;
    }

    @Metadata
    public static final class ThemeModeFinder {
        public ThemeModeFinder() {
        }

        public ThemeModeFinder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Unknown values fall back to {@link ThemeMode#AUTO}.
         */
        public final ThemeMode fromValue(String str) {
            ThemeMode obj;
            ThemeMode[] values = ThemeMode.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    obj = null;
                    break;
                }
                obj = values[i];
                // Areequal handles null, so a null str, like a differently cased one such as
                // "Dark", simply matches no constant.
                if (Intrinsics.areEqual(str, obj.getVALUE())) {
                    break;
                }
                i++;
            }
            ThemeMode themeMode = obj;
            // Every miss, including null and wrongly cased input, resolves to AUTO.
            return themeMode != null ? themeMode : ThemeMode.AUTO;
        }
    }

    static {
        Companion = new ThemeModeFinder(null);
    }

    private ThemeMode(String str) {
        this.stringValue = str;
    }
}
