package com.ss.engine.config;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine's process-wide configuration: string values by key, and the listeners told when a
 * part of it changes.
 */
public class ConfigManager {
    public static final String LOG_TAG_ONE = "VideoEngine";
    public static final String LOG_TAG_TWO = "VideoEngineConfig";
    public static final String LOG_TAG_THREE = "VideoEngineStrategy";
    public static final int EVENT_APP_INFO = 1;

    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Told of a change of the configuration, with the event that changed it.
     */
    public interface UpdateListener {
        void onUpdate(int event);
    }

    private final ConcurrentHashMap<Integer, String> stringValues = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<UpdateListener> listeners = new CopyOnWriteArrayList<>();
    private final UpdateListener listener = new UpdateListener() {
        @Override
        public void onUpdate(int event) {
            for (UpdateListener each : listeners) {
                each.onUpdate(event);
            }
        }
    };

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The listener that hands each update on to every added listener.
     */
    public UpdateListener getListener() {
        return listener;
    }

    public void addListener(UpdateListener updateListener) {
        listeners.add(updateListener);
    }

    public void setStringValue(int key, String value) {
        if (value == null) {
            stringValues.remove(key);
        } else {
            stringValues.put(key, value);
        }
    }

    public String getStringValue(int key) {
        return stringValues.get(key);
    }
}
