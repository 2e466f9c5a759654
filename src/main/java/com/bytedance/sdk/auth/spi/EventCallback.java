/*
 * Plugin interface that receives a named event with a JSON payload.
 */
package com.bytedance.sdk.auth.spi;

import org.json.JSONObject;

public interface EventCallback extends AuthPlugin {

    void onEvent(String event, JSONObject jsonObject);
}
