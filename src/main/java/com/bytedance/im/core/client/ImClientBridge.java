package com.bytedance.im.core.client;

import com.bytedance.im.core.client.type.PacketType;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestException;
import com.bytedance.im.core.internal.request.http.HttpCallback;
import com.bytedance.im.core.internal.request.http.HttpRequest;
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

    /** Whether the ws channel is connected and can take a request now. */
    boolean isWsAvailable();

    /** Records that a request of the packet's command goes out. */
    void recordCmd(ImPacket packet);

    /** Sends an encoded request over ws; fails with -2004 while the channel is not connected. */
    void sendWs(int cmd, long sequenceId, String encType, byte[] data) throws RequestException;

    /** Sends the request over HTTP and tells the callback how it ended. */
    void sendHttp(HttpRequest request, HttpCallback callback);
}
