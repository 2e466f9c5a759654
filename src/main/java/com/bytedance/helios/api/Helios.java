package com.bytedance.helios.api;

import com.bytedance.helios.api.callback.StatisticsListener;
import com.bytedance.helios.api.config.AbstractSettingsModel;
import com.bytedance.helios.api.config.HeliosCallback;
import com.bytedance.helios.api.config.HeliosConfig;
import com.bytedance.helios.api.event.RuleEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the privacy monitor. It keeps which rule scenes are active (e.g. "kids_mode_scene"
 * while teen mode is on) and the host's settings, which it takes again when the host says they
 * changed.
 */
public final class Helios {
    private static final Helios INSTANCE = new Helios();

    public final Map<String, Boolean> scenes = new ConcurrentHashMap<>();
    public volatile HeliosCallback callback;
    public volatile HeliosConfig config;
    public volatile AbstractSettingsModel settings;
    public final CopyOnWriteArrayList<StatisticsListener> statisticsListeners = new CopyOnWriteArrayList<>();

    public static Helios getInstance() {
        return INSTANCE;
    }

    public void init(HeliosCallback callback, HeliosConfig config) {
        this.callback = callback;
        this.config = config;
        this.settings = callback.getSettings(changed -> settings = changed);
        callback.refreshRules();
        callback.log(new RuleEvent("i", "Helios", "init, enabled=" + isEnabled()));
        callback.onReady();
    }

    /**
     * Adds the listener to those told of each sensitive API call (register true) or removes it.
     */
    public void onApiStatisticsChangedNotify(StatisticsListener listener, boolean register) {
        if (register) {
            statisticsListeners.addIfAbsent(listener);
        } else {
            statisticsListeners.remove(listener);
        }
    }

    public void notifyApiStatistics(Map<String, Object> statistics) {
        for (StatisticsListener listener : statisticsListeners) {
            listener.onStatistics(statistics);
        }
    }

    public void ruleChangeNotify(String scene, boolean active) {
        scenes.put(scene, active);
    }

    public boolean isEnabled() {
        AbstractSettingsModel current = settings;
        return current != null && current.getEnabled();
    }
}
