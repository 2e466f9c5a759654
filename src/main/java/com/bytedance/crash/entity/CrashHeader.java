/*
 * Collects the device fields of a crash upload into a JSON object. create fills in the OS name,
 * the release string, the API level, the model, the brand and the manufacturer from
 * android.os.Build.
 */
package com.bytedance.crash.entity;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device part of every crash upload.
 */
public final class CrashHeader {
    public final JSONObject json = new JSONObject();

    public static CrashHeader create() {
        CrashHeader header = new CrashHeader();
        try {
            header.json.put("os", "Android");
            header.json.put("os_version", Build.VERSION.RELEASE);
            // os_api goes in as the int SDK level, while os_version holds the release string.
            header.json.put("os_api", Build.VERSION.SDK_INT);
            header.json.put("device_model", Build.MODEL);
            header.json.put("device_brand", Build.BRAND);
            header.json.put("device_manufacturer", Build.MANUFACTURER);
        } catch (JSONException ignored) {
            // put with a non-null key does not throw
        }
        return header;
    }
}
