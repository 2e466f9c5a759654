package com.bytedance.ug.sdk.deeplink;

import android.content.ClipData;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.util.JsonUtils;

import org.json.JSONObject;

/**
 * Remembers the deep link an app link already opened, so the same link found on the clipboard is
 * not opened twice; and reads a link's parameters.
 */
public final class ClipDataUtils {
    private static volatile String lastSchema;

    private ClipDataUtils() {
    }

    public static void writeUri(Uri uri) {
        lastSchema = uri == null ? null : uri.getQueryParameter("scheme");
    }

    /** True when the clipboard's link is the one an app link already opened. */
    public static boolean isFiltered(ClipData clipData, String originContent, String url) {
        String last = lastSchema;
        return !TextUtils.isEmpty(last) && (last.equals(url) || last.equals(originContent));
    }

    /** The query parameters of the link as a JSON object; empty when it has none. */
    public static JSONObject parseParams(String url) {
        JSONObject params = new JSONObject();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            JsonUtils.put(params, name, uri.getQueryParameter(name));
        }
        return params;
    }
}
