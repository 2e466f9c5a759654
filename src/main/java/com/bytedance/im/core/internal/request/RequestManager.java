/*
 * Defines what every request manager provides: it accepts outgoing packets, reports their state
 * through a listener, cancels requests by id, and processes responses that arrive over the
 * WebSocket connection.
 */
package com.bytedance.im.core.internal.request;

import com.bytedance.im.core.trace.Tracer;
import com.bytedance.im.core.internal.request.registry.RequestManagerType;
import com.bytedance.im.core.internal.utils.StateCallback;
import com.bytedance.im.core.proto.Response;

import java.util.List;

public interface RequestManager {

    /**
     * Callers must allow for null, which the lazy manager returns before it is built.
     */
    RequestManagerType getType();

    void stop();

    /**
     * 设置请求状态监听器.
     */
    void setListener(StateCallback listener);

    /**
     * 发送请求.
     */
    void dispatch(ImPacket req);

    /**
     * 取消请求.
     */
    void cancelRequests(List<Long> cid);

    /**
     * WS连接收到数据.
     */
    void handleResponse(Response res, Tracer tracer);
}
