package com.bytedance.im.core.model;

import com.bytedance.im.core.proto.Response;

/**
 * A response received on ws, with what the channel told of it and when it was received
 * (uptime, ms).
 */
public class ResponseResult {
    public Response response;
    public ResponseExtra extra;
    public long receiveTime;

    public static ResponseResult obtain(Response response, ResponseExtra extra, long receiveTime) {
        ResponseResult result = new ResponseResult();
        result.response = response;
        result.extra = extra;
        result.receiveTime = receiveTime;
        return result;
    }
}
