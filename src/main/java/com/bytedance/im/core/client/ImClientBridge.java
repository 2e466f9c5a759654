package com.bytedance.im.core.client;

import com.bytedance.im.core.client.type.PacketType;
import com.bytedance.im.core.search.FtsDelegate;

import java.util.Map;

/**
 * What the host lends the IM SDK: the signed-in account, the device, extra request headers, a
 * record of packet kinds, and the full-text search delegate (null when search is off).
 */
public interface ImClientBridge {
    long getUserId();

    String getToken();

    String getDeviceId();

    Map<String, String> getHeaders();

    void recordType(PacketType type);

    FtsDelegate getFtsDelegate();
}
