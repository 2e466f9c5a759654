/*
 * Sends app analytics events by passing the event name and parameters straight to
 * AppLogNewUtils.onEventV3, with no checking, copying or error handling of its own.
 */
package com.bytedance.timonlibrary.common;

import com.ss.android.common.lib.AppLogNewUtils;

import kotlin.Metadata;

import org.json.JSONObject;

/**
 * APP日志桥接工具类，负责发送应用内事件日志
 */
@Metadata
public final class AppLogBridge {
    public static final AppLogBridge INSTANCE = new AppLogBridge();

    /**
     * 发送APP日志事件
     */
    public final void sendAppLogEvent(String eventName, JSONObject params) {
        AppLogNewUtils.onEventV3(eventName, params);
    }
}
