package com.ss.android.ugc.aweme.utils;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * A text worth showing: not null and not only blanks.
     */
    public static boolean isValid(String str) {
        return isNotBlank(str);
    }
}
