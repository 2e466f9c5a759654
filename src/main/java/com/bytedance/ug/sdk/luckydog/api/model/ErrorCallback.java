package com.bytedance.ug.sdk.luckydog.api.model;

import org.json.JSONObject;

/**
 * A monitor event the SDK hands to the host logger: its name (a), status (d), and the log (b),
 * category (c) and metric (e) objects.
 */
public class ErrorCallback {
    public String a;
    public JSONObject b;
    public JSONObject c;
    public int d;
    public JSONObject e;
}
