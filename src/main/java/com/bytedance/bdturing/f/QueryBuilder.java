package com.bytedance.bdturing.f;

import android.net.Uri;

/**
 * Appends one query parameter, URL-encoded, to a verify page URL that already has a query.
 */
public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static void append(StringBuilder sb, String key, String value) {
        if (value == null) {
            return;
        }
        char last = sb.length() > 0 ? sb.charAt(sb.length() - 1) : '?';
        if (last != '?' && last != '&') {
            sb.append('&');
        }
        sb.append(Uri.encode(key)).append('=').append(Uri.encode(value));
    }

    public static void append(StringBuilder sb, String key, int value) {
        append(sb, key, String.valueOf(value));
    }
}
