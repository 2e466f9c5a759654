/*
 * handle builds a fresh JSON object with the two version fields on every call and answers 1 with
 * it. If building the object throws a JSONException, the call answers 0 with the exception
 * message.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.method;

import com.bytedance.ies.bullet.service.base.bridge.JsBridge;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.bullet.api.IJSBridge;

import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the private "getUserAppVersion" JS call: the reply carries the app's version name and
 * version code.
 */
@Metadata
public final class GetUserAppVersionMethod implements IJSBridge {
    @Override
    public String getName() {
        return "getUserAppVersion";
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
        try {
            JSONObject data = new JSONObject();
            data.put("version_name", AppInfo2.instance.getVersionName());
            data.put("version_code", AppInfo2.instance.getVersionCode());
            // respondWithData sends the object as the reply's data, with an empty message.
            callback.respondWithData(1, "", data);
        } catch (JSONException e) {
            // String.valueOf turns a null message into the text "null" rather than passing null
            // on.
            callback.respond(0, String.valueOf(e.getMessage()));
        }
    }
}
