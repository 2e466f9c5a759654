/*
 * Listener for ready and release events and for login-state changes, optionally with extra JSON
 * data.
 */
package com.bytedance.ug.sdk.luckydog.api.callback;

import org.json.JSONObject;

public interface SdkStateListener {

    void onSdkReady();

    void onSdkRelease();

    void onStateChanged(boolean isLogin);

    void onStateChangedWithData(boolean isLogin, JSONObject data);
}
