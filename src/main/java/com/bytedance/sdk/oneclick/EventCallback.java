/*
 * Receives each named event with its JSON payload, as OneClickManager forwards them through
 * sendEvent.
 */
package com.bytedance.sdk.oneclick;

import org.json.JSONObject;

public interface EventCallback {
    void report(String eventName, JSONObject event);
}
