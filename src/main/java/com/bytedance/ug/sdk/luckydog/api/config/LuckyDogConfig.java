/*
 * Plain holder of the host-supplied services and flags that initialisation receives. It can only
 * be created through ConfigBuilder, which makes one empty config and whose chained setters fill in
 * five of the services; the remaining fields are public and must be assigned directly on the
 * builder's config.
 */
package com.bytedance.ug.sdk.luckydog.api.config;

import com.bytedance.ug.sdk.luckydog.api.service.ActivityEventReporter;
import com.bytedance.ug.sdk.luckydog.api.service.DeviceInfoProvider;
import com.bytedance.ug.sdk.luckydog.api.service.ExtraTag;
import com.bytedance.ug.sdk.luckydog.api.service.HostEnvironment;
import com.bytedance.ug.sdk.luckydog.api.service.Logger2;
import com.bytedance.ug.sdk.luckydog.api.service.PairProvider;
import com.bytedance.ug.sdk.luckydog.api.service.StringResolver;
import com.bytedance.ug.sdk.luckydog.api.service.Storage;
import com.bytedance.ug.sdk.luckydog.api.service.WordMatcher;

public class LuckyDogConfig {

    public HostEnvironment hostEnv;
    public Logger2 logger;
    public PairProvider pairProvider;
    public DeviceInfoProvider deviceInfo;
    public ExtraTag tracker;
    public Storage storage;
    public WordMatcher wordMatcher;

    public StringResolver stringResolver;

    public ActivityEventReporter activityReporter;

    public boolean settingsReady;
    public boolean logEnabled;
    /**
     * Read by SdkDelegate.initWithCallBack: when true and the implementation is present, the
     * delegate records autoInitEnabled.
     */
    public boolean autoInit;

    /**
     * Private so that instances come only from ConfigBuilder; the boolean flags start false and
     * every service reference starts null.
     */
    private LuckyDogConfig() {
    }

    public static class ConfigBuilder {

        /**
         * There is no build method; callers read the finished config from this field, and later
         * setter calls keep changing the same object.
         */
        public LuckyDogConfig config;

        public ConfigBuilder() {
            this.config = new LuckyDogConfig();
        }

        public ConfigBuilder withDeviceInfo(DeviceInfoProvider info) {
            config.deviceInfo = info;
            return this;
        }

        public ConfigBuilder withHostEnvironment(HostEnvironment env) {
            config.hostEnv = env;
            return this;
        }

        public ConfigBuilder withWordMatcher(WordMatcher matcher) {
            config.wordMatcher = matcher;
            return this;
        }

        public ConfigBuilder withLogger(Logger2 logger) {
            config.logger = logger;
            return this;
        }

        public ConfigBuilder withStringResolver(StringResolver resolver) {
            config.stringResolver = resolver;
            return this;
        }
    }
}
