package com.bytedance.im.core.model;

/**
 * The times of one request: sent and answered on the client (wall clock, ms), arrived and done on
 * the server.
 */
public class RequestTimestamp {
    public int cmd;
    public long clientSendTime;
    public long clientReceiveTime;
    public long serverArrivedTime;
    public long serverEndTime;

    @Override
    public String toString() {
        return "RequestTimestamp{cmd=" + cmd + ", clientSendTime=" + clientSendTime
                + ", clientReceiveTime=" + clientReceiveTime + ", serverArrivedTime=" + serverArrivedTime
                + ", serverEndTime=" + serverEndTime + "}";
    }
}
