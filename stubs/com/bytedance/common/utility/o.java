// Stand-in for the maker's common utility SDK: the short-named string helper.
package com.bytedance.common.utility;

public final class o {
    private o() {
    }

    public static boolean a(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean a(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The text trimmed, or "" for null. */
    public static String b(String text) {
        return text == null ? "" : text.trim();
    }
}
