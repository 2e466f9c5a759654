package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotation.Group;
import com.google.gson.annotations.SerializedName;

import imsaas.com.bytedance.abtest.client.AbTestClient;

/**
 * How often the GIF search keys are fetched again from the server; the default group waits a day.
 */
public final class GifSearchKeyExperiment {
    @Group(isDefault = true)
    public static final Config DEFAULT = new Config();

    public static final Companion Companion = new Companion();

    public static final class Config {
        /** Milliseconds after the last fetch before the keys are fetched again. */
        @SerializedName("refresh_interval")
        public long refreshInterval = 24L * 60 * 60 * 1000;
    }

    public static final class Companion {
        private Companion() {
        }

        public Config getConfig() {
            Object value = AbTestClient.getInstance().getObjectValue(GifSearchKeyExperiment.class);
            return value instanceof Config ? (Config) value : DEFAULT;
        }
    }
}
