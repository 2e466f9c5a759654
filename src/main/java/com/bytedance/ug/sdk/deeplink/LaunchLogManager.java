package com.bytedance.ug.sdk.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs how the app was launched by a link: a(uri) gives the key of a link, a(key, uri, source,
 * extra) sends the launch event through the host.
 */
public class LaunchLogManager {
    private final ZlinkApi api;

    LaunchLogManager(ZlinkApi api) {
        this.api = api;
    }

    /** The link's "zlink_id" parameter when it has one, else the link's path. */
    public String a(Uri uri) {
        if (uri == null) {
            return "";
        }
        String id = uri.isHierarchical() ? uri.getQueryParameter("zlink_id") : null;
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        return uri.getHost() + uri.getPath();
    }

    public void a(String key, Uri uri, String source, JSONObject extra) {
        IZlinkDepend depend = api.getZlinkDepend();
        if (depend == null || uri == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("launch_key", key);
            params.put("launch_url", uri.toString());
            params.put("launch_from", source);
            if (extra != null) {
                params.put("extra", extra);
            }
        } catch (JSONException ignored) {
        }
        depend.onEvent("zlink_launch_log", params);
    }
}
