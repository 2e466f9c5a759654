/*
 * Builds a URL by appending query parameters to a base string, choosing each separator by whether
 * a query has begun.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.net.Uri;

public final class UrlBuilder {
    private final StringBuilder url;
    private boolean hasQuery;

    public UrlBuilder(String baseUrl) {
        this.url = new StringBuilder(baseUrl);
        // A base that already holds '?' makes the first parameter join with '&': "/p?x=1" plus a=1
        // gives "/p?x=1&a=1".
        this.hasQuery = baseUrl.indexOf('?') >= 0;
    }

    // Appends name=value, encoded; a null value is sent empty.
    public UrlBuilder addParam(String name, String value) {
        url.append(hasQuery ? '&' : '?').append(Uri.encode(name)).append('=').append(value == null ? "" : Uri.encode(value));
        hasQuery = true;
        return this;
    }

    public UrlBuilder addParam(String name, int value) {
        return addParam(name, String.valueOf(value));
    }

    public String build() {
        return url.toString();
    }
}
