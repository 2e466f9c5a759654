/*
 * Reports named events with JSON parameters through two methods, and maps an activity to a page
 * name.
 */
package com.bytedance.ug.sdk.luckydog.api.service;

import android.app.Activity;

import org.json.JSONObject;

public interface ActivityEventReporter {

    void reportEvent(String name, JSONObject obj);

    String getPageName(Activity activity);

    void reportEventLegacy(String event_name, JSONObject params);
}
