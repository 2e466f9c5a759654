/*
 * Carries a JSONObject as an event, which post delivers to listeners keyed by JsonEvent.
 */
package com.bytedance.bdinstall.event.model;

import org.json.JSONObject;

public class JsonEvent {
    public final JSONObject json;

    public JsonEvent(JSONObject json) {
        this.json = json;
    }
}
