package com.bytedance.im.core.report;

import com.bytedance.ies.im.core.api.ImDependencies;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one SDK event (a category, a sub-category and its fields) and sends it through the
 * host's logger. getInstance() gives a new builder each time.
 */
public final class EventBuilder {
    private static final String EVENT_NAME = "im_sdk_event";

    private final JSONObject params = new JSONObject();

    public static EventBuilder getInstance() {
        return new EventBuilder();
    }

    public EventBuilder setCategory(String category) {
        return put("category", category);
    }

    public EventBuilder setSubCategory(String subCategory) {
        return put("sub_category", subCategory);
    }

    public EventBuilder put(String key, Object value) {
        try {
            params.put(key, value instanceof Throwable ? value.toString() : value);
        } catch (JSONException e) {
            // a key that JSON cannot take is left out
        }
        return this;
    }

    public void send() {
        ImDependencies.INSTANCE.getLoggerDepend().sendEvent(EVENT_NAME, params);
    }
}
