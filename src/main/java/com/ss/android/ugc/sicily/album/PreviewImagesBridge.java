/*
 * One handle call checks that images is a non-empty array and that an activity is on top, then
 * opens HeaderDetailActivity with the urls and answers 1 with an empty message. Each failed check
 * instead answers 0 with a short reason and stops.
 */
package com.ss.android.ugc.sicily.album;

import android.app.Activity;

import com.bytedance.ies.bullet.service.base.bridge.JsBridge;
import com.ss.android.ugc.core.profile.avatar.HeaderDetailActivity;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.bullet.api.IJSBridge;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves the private "previewImages" JS call: the image urls in params.images are shown full
 * screen over the top activity, with download allowed unless params.enable_download is false.
 */
@Metadata
public final class PreviewImagesBridge implements IJSBridge {
    @Override
    public String getName() {
        return "previewImages";
    }

    @Override
    public boolean getNeedCallback() {
        return true;
    }

    @Override
    public JsBridge.AccessType getAccess() {
        return JsBridge.AccessType.PRIVATE;
    }

    @Override
    public void release() {
        // Holds nothing between calls.
    }

    @Override
    public void handle(JSONObject params, JsBridge.Callback2 callback) {
        JSONArray images = params.optJSONArray("images");
        if (images == null || images.length() == 0) {
            callback.respond(0, "no images");
            return;
        }
        String[] urls = new String[images.length()];
        // Each array entry is read with optString into its own slot, so urls keeps the array's
        // order and length.
        for (int i = 0; i < urls.length; i++) {
            urls[i] = images.optString(i);
        }
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) {
            callback.respond(0, "no activity");
            return;
        }
        // enable_download falls back to true when the key is absent.
        HeaderDetailActivity.start(activity, null, params.optBoolean("enable_download", true), false, urls);
        // Success is reported as soon as start returns, without waiting for the viewer to appear.
        callback.respond(1, "");
    }
}
