/*
 * Supplies the sampling config on the first read of EventSampleRate's lazy config. It asks the A/B
 * test client for the experiment value and falls back to the default config when the lookup throws
 * or yields null.
 */
package com.bytedance.ies.im.core.api.samplerate;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConfigProvider extends Lambda implements Function0 {
    public static final ConfigProvider INSTANCE;

    public Object invoke() {
        return this.a();
    }

    public final EventSampleRate.Config a() {
        EventSampleRate.Config config;
        // The cast sits inside the try, so a value of the wrong type also ends in the default.
        try {
            config = (EventSampleRate.Config) AbTestClient.getInstance().getExperiment(EventSampleRate.class);
        } catch (Throwable throwable) {
            config = EventSampleRate.INSTANCE.getConfig();
        }

        return config != null ? config : EventSampleRate.INSTANCE.getConfig();
    }

    public ConfigProvider() {
        super(0);
    }

    static {
        ConfigProvider provider = new ConfigProvider();
        INSTANCE = provider;
    }
}
