// Stand-in for the maker's retrofit2 fork (served over TTNet).
// MIME type helpers.
package com.bytedance.retrofit2.mime;

public final class MimeUtil {
    private MimeUtil() {
    }

    /**
     * The charset parameter of a MIME type such as "application/json; charset=UTF-8", or
     * defaultCharset when it has none.
     */
    public static String parseCharset(String mimeType, String defaultCharset) {
        for (String part : mimeType.split(";")) {
            part = part.trim();
            if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                return part.substring(8).replace("\"", "");
            }
        }
        return defaultCharset;
    }
}
