package com.ss.android.bytedcert.utils.url;

import android.net.Uri;

/**
 * The base URL (scheme and host) a request URL is sent to; refresh reads it from the URL again.
 */
public class DynamicHostConfig {
    public final String url;
    public String baseUrl;

    public DynamicHostConfig(String url) {
        this.url = url;
    }

    public void refresh() {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || uri.getScheme() == null || uri.getAuthority() == null) {
            baseUrl = null;
            return;
        }
        baseUrl = uri.getScheme() + "://" + uri.getAuthority();
    }
}
