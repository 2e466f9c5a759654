/*
 * Lets the configuration service emit analytics events by passing each event name and its JSON
 * params unchanged to AppLogBridge, which hands them to AppLogNewUtils.onEventV3.
 */
package com.bytedance.timonlibrary.bridge;

import com.bytedance.config2.service.AppLogSink;
import com.bytedance.timonlibrary.common.AppLogBridge;

import kotlin.Metadata;

import org.json.JSONObject;

/**
 * AppLog接口对接Timon的对外接口
 */
@Metadata
public final class AppLogAdapter implements AppLogSink {
    public static final AppLogAdapter INSTANCE = new AppLogAdapter();
    
    @Override
    public void sendEvent(String eventName, JSONObject params) {
        AppLogBridge.INSTANCE.sendAppLogEvent(eventName, params);
    }
}
