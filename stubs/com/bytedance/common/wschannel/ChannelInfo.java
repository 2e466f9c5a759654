// Stands for the channel description of the maker's WebSocket channel SDK (wschannel): the id,
// app and device of a channel, the server urls to try in order, and the query params and headers
// sent when connecting.
package com.bytedance.common.wschannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelInfo {
    public int channelId;
    public String appKey;
    public int fpid;
    public int aid;
    public int updateVersionCode;
    public String deviceId;
    public String installId;
    public List<String> urls = new ArrayList<>();
    public Map<String, String> extra = new HashMap<>();
    public Map<String, String> headers = new HashMap<>();

    @Override
    public String toString() {
        return "ChannelInfo(channelId=" + channelId + ", aid=" + aid + ", fpid=" + fpid + ", urls=" + urls + ')';
    }

    public static class Builder {
        private final ChannelInfo info = new ChannelInfo();

        public static Builder create(int channelId) {
            Builder builder = new Builder();
            builder.info.channelId = channelId;
            return builder;
        }

        public Builder setAppKey(String appKey) {
            info.appKey = appKey;
            return this;
        }

        public Builder setFPID(int fpid) {
            info.fpid = fpid;
            return this;
        }

        public Builder setAid(int aid) {
            info.aid = aid;
            return this;
        }

        public Builder setUpdateVersionCode(int updateVersionCode) {
            info.updateVersionCode = updateVersionCode;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            info.deviceId = deviceId;
            return this;
        }

        public Builder setInstallId(String installId) {
            info.installId = installId;
            return this;
        }

        public Builder setUrls(List<String> urls) {
            if (urls != null) {
                info.urls = new ArrayList<>(urls);
            }
            return this;
        }

        public Builder setExtra(Map<String, String> extra) {
            if (extra != null) {
                info.extra = new HashMap<>(extra);
            }
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            if (headers != null) {
                info.headers = new HashMap<>(headers);
            }
            return this;
        }

        public ChannelInfo build() {
            return info;
        }
    }
}
