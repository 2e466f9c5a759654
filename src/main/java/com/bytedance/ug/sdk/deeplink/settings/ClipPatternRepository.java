package com.bytedance.ug.sdk.deeplink.settings;

import android.content.Context;

import java.util.List;

/**
 * The link rules of the SDK settings: the app link hosts, the clipboard patterns and the redirect
 * request timeout.
 */
public final class ClipPatternRepository {
    private ClipPatternRepository() {
    }

    public static List<String> getHostList(Context context) {
        return SettingsCache.getStringList(context, "host_list", null);
    }

    public static List<String> getClipboardPatterns(Context context) {
        return SettingsCache.getStringList(context, "clipboard_regex", null);
    }

    /** In milliseconds; 5 s when the settings give none. */
    public static int getRequestTimeout(Context context) {
        return SettingsCache.getInt(context, "request_timeout", 5000);
    }
}
