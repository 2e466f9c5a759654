/*
 * handle checks that url is present and that an activity is on top, then fires a VIEW intent for
 * it and answers 1. Each failed check, or a missing handler app, answers 0 with a short reason.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.method;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ies.bullet.service.base.bridge.JsBridge;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.bullet.api.IJSBridge;

import kotlin.Metadata;

import org.json.JSONObject;

/**
 * Serves the private "openBrowser" JS call: params.url is opened in the system browser from the
 * top activity.
 */
@Metadata
public final class OpenBrowserMethod implements IJSBridge {
    @Override
    public String getName() {
        return "openBrowser";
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
        // optString gives an empty string for a missing key, which the isEmpty check then rejects.
        String url = params.optString("url");
        if (TextUtils.isEmpty(url)) {
            callback.respond(0, "no url");
            return;
        }
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) {
            callback.respond(0, "no activity");
            return;
        }
        try {
            // Any app that handles the VIEW intent for this uri may take it, not only a browser;
            // Uri.parse does not validate the text.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            callback.respond(1, "");
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the intent.
            callback.respond(0, "no browser");
        }
    }
}
