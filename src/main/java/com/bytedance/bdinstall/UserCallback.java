package com.bytedance.bdinstall;

import org.json.JSONObject;

/**
 * Told the user info that device registration brings back.
 */
public interface UserCallback {
    void onUserInfo(JSONObject info);
}
