/*
 * Carries the device id, host aid and channel from ApmUtils.init into SDKMonitor as a
 * common-parameter object. The values are fixed at construction, and b builds a fresh map from
 * them on every call.
 */
package com.bytedance.timonlibrary.common;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

/**
 * 把宿主接入侧的公共参数转交给 SDKMonitor，保证所有上报都能自动携带 device_id/host_aid/channel 字段。
 * `a` 固定返回 null。
 */
@Metadata
public final class MonitorCommonParams implements com.bytedance.framwork.core.sdkmonitor.h.a_2 {
    public final String deviceId;
    public final int hostAid;
    public final String channel;

    public MonitorCommonParams(String deviceId, int hostAid, String channel) {
        this.deviceId = deviceId;
        this.hostAid = hostAid;
        this.channel = channel;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public Map<String, String> b() {
        // LinkedHashMap keeps the keys in the order device_id, host_aid, channel, and a null
        // deviceId or channel is stored as a null value.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("device_id", deviceId);
        // The int is stringified; for example, 1234 becomes "1234".
        map.put("host_aid", String.valueOf(hostAid));
        map.put("channel", channel);
        return map;
    }
}
