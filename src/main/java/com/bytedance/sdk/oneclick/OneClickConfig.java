/*
 * Holds the event listener and the credentials for the three carrier providers that
 * OneClickManager builds. loadConfig fills the mobile, telecom and unicom configs from
 * StagingConfig when decrypt is true and from AppConfig otherwise. It returns this, so it can be
 * chained after the constructor.
 */
package com.bytedance.sdk.oneclick;

import com.bytedance.config.AppConfig;
import com.bytedance.config.StagingConfig;

public class OneClickConfig {
    public final EventCallback listener;

    public OneClickConfig(EventCallback listener) {
        this.listener = listener;
    }

    public OneClickConfig loadConfig(boolean decrypt) {
        // Any Throwable while reading the sources is swallowed, so configs not yet set at that
        // point stay null.
        try {
            if (decrypt) {
                // Each config is filled only while it is null, so the first loadConfig call wins
                // and a later call with the other flag leaves already-set configs unchanged.
                if (mobileConfig == null) {
                    this.mobileConfig = new MobileConfig(StagingConfig.appId, StagingConfig.appSecret);
                }
                if (telecomConfig == null) {
                    // channelId and accessKey go into the appId and appSecret fields of
                    // TelecomConfig.
                    this.telecomConfig = new TelecomConfig(StagingConfig.channelId, StagingConfig.accessKey);
                }
                if (unicomConfig == null) {
                    // productId and checksum go into the appId and appSecret fields of
                    // UnicomConfig.
                    this.unicomConfig = new UnicomConfig(StagingConfig.productId, StagingConfig.checksum);
                }
            } else {
                if (mobileConfig == null) {
                    this.mobileConfig = new MobileConfig(AppConfig.appId, AppConfig.appSecret);
                }
                if (telecomConfig == null) {
                    this.telecomConfig = new TelecomConfig(AppConfig.channelId, AppConfig.accessKey);
                }
                if (unicomConfig == null) {
                    this.unicomConfig = new UnicomConfig(AppConfig.productId, AppConfig.checksum);
                }
            }
        } catch (Throwable ignored) {}
        return this;
    }

    public MobileConfig mobileConfig;
    public TelecomConfig telecomConfig;
    public UnicomConfig unicomConfig;

    public static class MobileConfig {
        public String appId;
        public String appSecret;

        public MobileConfig(String appId, String appSecret) {
            this.appId = appId;
            this.appSecret = appSecret;
        }
    }

    public static class TelecomConfig {
        public String appId;
        public String appSecret;
        /**
         * Neither the constructor nor loadConfig sets this, so it starts false.
         */
        public boolean enabled;

        public TelecomConfig(String appId, String appSecret) {
            this.appId = appId;
            this.appSecret = appSecret;
        }
    }

    public static class UnicomConfig {
        public String appId;
        public String appSecret;

        public UnicomConfig(String appId, String appSecret) {
            this.appId = appId;
            this.appSecret = appSecret;
        }
    }
}
