package com.bytedance.helios.api.config;

import android.app.Application;

/**
 * The host's fixed values: its application, channel, whether this is the first launch, and its
 * app id.
 */
public class HeliosConfig {
    public final Application application;
    public final String channel;
    public final boolean firstStart;
    public final int aid;

    public HeliosConfig(Application application, String channel, boolean firstStart, int aid) {
        this.application = application;
        this.channel = channel;
        this.firstStart = firstStart;
        this.aid = aid;
    }
}
