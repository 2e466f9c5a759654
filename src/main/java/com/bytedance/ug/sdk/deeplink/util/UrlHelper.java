package com.bytedance.ug.sdk.deeplink.util;

import android.text.TextUtils;

/**
 * Completes the host's monitor URLs: one given without a scheme is taken as https.
 */
public final class UrlHelper {
    private static final UrlHelper INSTANCE = new UrlHelper();

    private UrlHelper() {
    }

    public static UrlHelper getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        return "https://" + url;
    }
}
