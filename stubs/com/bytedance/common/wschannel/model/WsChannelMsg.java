// Stands for the frame model of the maker's WebSocket channel SDK (wschannel): one message on the
// long connection, routed by service and method, with its payload and headers.
package com.bytedance.common.wschannel.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsChannelMsg {
    public int channelId;
    public long seqId;
    public long logId;
    public int service;
    public int method;
    public byte[] payload;
    public String payloadEncoding;
    public String payloadType;
    public List<MsgHeader> headers = new ArrayList<>();

    public byte[] getPayload() {
        return payload;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        for (MsgHeader header : headers) {
            map.put(header.key, header.value);
        }
        return map;
    }

    public static class MsgHeader {
        public String key;
        public String value;

        public MsgHeader(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class Builder {
        private final WsChannelMsg msg = new WsChannelMsg();

        public static Builder create(int channelId) {
            Builder builder = new Builder();
            builder.msg.channelId = channelId;
            return builder;
        }

        public Builder setSeqId(long seqId) {
            msg.seqId = seqId;
            return this;
        }

        public Builder setLogId(long logId) {
            msg.logId = logId;
            return this;
        }

        public Builder setService(int service) {
            msg.service = service;
            return this;
        }

        public Builder setMethod(int method) {
            msg.method = method;
            return this;
        }

        public Builder setPayload(byte[] payload) {
            msg.payload = payload;
            return this;
        }

        public Builder setPayloadEncoding(String payloadEncoding) {
            msg.payloadEncoding = payloadEncoding;
            return this;
        }

        public Builder setPayloadType(String payloadType) {
            msg.payloadType = payloadType;
            return this;
        }

        public Builder addHeader(String key, String value) {
            msg.headers.add(new MsgHeader(key, value));
            return this;
        }

        public WsChannelMsg build() {
            return msg;
        }
    }
}
