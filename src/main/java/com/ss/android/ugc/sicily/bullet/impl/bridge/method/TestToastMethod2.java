/*
 * Same behaviour as testToast under the name testToast2: the page's text is shown as a toast on
 * the app context, and the call answers 1 with an empty message.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.method;

import com.bytedance.ies.bullet.service.base.bridge.JsBridge;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.bullet.api.IJSBridge;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;

import kotlin.Metadata;

import org.json.JSONObject;

/**
 * Test bridge "testToast2": shows params.text as a toast.
 */
@Metadata
public final class TestToastMethod2 implements IJSBridge {
    @Override
    public String getName() {
        return "testToast2";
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
        // A missing text key gives an empty string from optString, so an empty toast is shown
        // rather than an error.
        ToastUtils.show(AppInfo2.instance.getContext(), params.optString("text"));
        callback.respond(1, "");
    }
}
