/*
 * Carries the AB config JSON to listeners of this event type.
 */
package com.bytedance.bdinstall.event.model;

import org.json.JSONObject;

public class AbEvent {
    public final JSONObject config;

    public AbEvent(JSONObject config) {
        this.config = config;
    }
}
