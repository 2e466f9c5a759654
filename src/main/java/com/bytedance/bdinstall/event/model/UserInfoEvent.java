/*
 * Carries the user info JSON to listeners of this event type.
 */
package com.bytedance.bdinstall.event.model;

import org.json.JSONObject;

public class UserInfoEvent {
    public final JSONObject info;

    public UserInfoEvent(JSONObject info) {
        this.info = info;
    }
}
