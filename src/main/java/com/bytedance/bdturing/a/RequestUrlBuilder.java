/*
 * Builds the shared first part of a verify page URL. It reads the captcha config held by the a_2
 * singleton, adds the app fields only when one is set, then the device and call fields, and
 * returns the open StringBuilder so each type can keep appending.
 */
package com.bytedance.bdturing.a;

import android.app.Activity;

import com.bytedance.bdturing.a_2;
import com.bytedance.bdturing.c_2;
import com.bytedance.bdturing.f.DeviceInfo2;
import com.bytedance.bdturing.f.QueryBuilder;

/**
 * Starts the URL of a verify page: the page address and the query every type shares (app, device,
 * type and scene); each type appends its own params after it.
 */
public final class RequestUrlBuilder {
    public static final RequestUrlBuilder INSTANCE = new RequestUrlBuilder();
    public static final String PAGE_URL = "https://verify.example/view";

    private RequestUrlBuilder() {
    }

    public StringBuilder build(int typeCode, String scene, Activity activity) {
        StringBuilder sb = new StringBuilder(PAGE_URL).append('?');
        // Set through a_2.a(c_2); before that this is null and all seven app fields are left out.
        c_2 config = a_2.a().a;
        if (config != null) {
            QueryBuilder.append(sb, "aid", config.appId);
            QueryBuilder.append(sb, "app_name", config.appName);
            QueryBuilder.append(sb, "app_version", config.appVersion);
            QueryBuilder.append(sb, "lang", config.language);
            QueryBuilder.append(sb, "channel", config.channel);
            QueryBuilder.append(sb, "did", config.deviceId);
            QueryBuilder.append(sb, "iid", config.installId);
        }
        // QueryBuilder puts '&' only between pairs, so with no config the query starts
        // "?os_type=0&os_version="; any null value is skipped.
        QueryBuilder.append(sb, "os_type", 0);
        QueryBuilder.append(sb, "os_version", DeviceInfo2.release);
        QueryBuilder.append(sb, "device_brand", DeviceInfo2.brand);
        QueryBuilder.append(sb, "device_model", DeviceInfo2.model);
        QueryBuilder.append(sb, "type", typeCode);
        QueryBuilder.append(sb, "scene", scene);
        return sb;
    }
}
