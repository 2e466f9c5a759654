/*
 * Forwards the host's settings into the privacy monitor. The teen mode supplier goes to
 * ScenesUtils and the strategy source goes to ConfigUtils, while the privacy consent provider and
 * the app facts stay on this singleton. init records the app facts and then starts ScenesUtils and
 * TimonMonitor with them. onSettingsUpdated makes ConfigUtils tell its listeners that the strategy
 * changed.
 */
package com.bytedance.timonlibrary;

import android.app.Application;

import com.bytedance.timonlibrary.common.ConfigUtils;
import com.bytedance.timonlibrary.common.ScenesUtils;
import com.bytedance.timonlibrary.monitor.TimonMonitor;
import com.google.gson.JsonObject;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Entry of the privacy monitor: takes the host's privacy, teen mode and strategy sources, and
 * tells the strategy listeners when the host's settings change.
 */
@Metadata
public final class TimonManager {
    public static final TimonManager INSTANCE = new TimonManager();

    /**
     * Held here without a call in this class; it stays null until the host sets it.
     */
    public Function0<Boolean> privacyAgreedProvider;
    public String channel;
    public int aid;
    public String deviceId;
    public Application application;

    public final void setPrivacyAgreedProvider(Function0<Boolean> provider) {
        privacyAgreedProvider = provider;
    }

    public final void setTeenModeProvider(Function0<Boolean> provider) {
        ScenesUtils.INSTANCE.setTeenModeSupplier(provider);
    }

    public final void setStrategyProvider(Function1<? super String, JsonObject> provider) {
        ConfigUtils.INSTANCE.setConfigProvider(provider);
    }

    /**
     * The fields are assigned before the two init calls, so code those calls start sees them
     * already set.
     */
    public final void init(String channel, int aid, String deviceId, Application application) {
        this.channel = channel;
        this.aid = aid;
        this.deviceId = deviceId;
        this.application = application;
        ScenesUtils.INSTANCE.init(application);
        // TimonMonitor gets the channel and aid but not the device id, which only this object
        // keeps.
        TimonMonitor.INSTANCE.init(application, channel, aid);
    }

    /**
     * Call this after the host's settings change, so that the strategy listeners in ConfigUtils
     * are notified.
     */
    public final void onSettingsUpdated() {
        ConfigUtils.INSTANCE.notifyConfigChanged();
    }
}
