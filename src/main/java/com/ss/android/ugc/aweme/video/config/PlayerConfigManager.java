/*
 * Process-wide holder of the player experiment and the sim player config. Values set through the
 * chained setters take precedence. When a field is still null, each getter falls back to the
 * config registered with InjectedConfigManager.
 */
package com.ss.android.ugc.aweme.video.config;

import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;

/**
 * Player configuration manager (singleton)
 */
public class PlayerConfigManager {

    /**
     * Holder-class idiom: the JVM creates INSTANCE once, and lazily, when getInstance first
     * touches this class.
     */
    public static class SingletonHolder {
        public static final PlayerConfigManager INSTANCE = new PlayerConfigManager();
    }

    public static PlayerConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Public and not volatile, so a value set on one thread has no ordering guarantee for readers
     * on others.
     */
    public IPlayerExperiment playerExperiment;
    public ISimPlayerConfig simPlayerConfig;

    private PlayerConfigManager() {}

    public ISimPlayerConfig getSimPlayerConfig() {
        if (simPlayerConfig != null) {
            return simPlayerConfig;
        }
        // The injected sim config goes through the injected wrapper on every call, and the result
        // is not stored in simPlayerConfig, so each call repeats both lookups.
        ISimPlayerConfigInjectWrapper wrapper = InjectedConfigManager.getConfig(ISimPlayerConfigInjectWrapper.class);
        return wrapper.wrap(InjectedConfigManager.getConfig(ISimPlayerConfig.class));
    }

    public IPlayerExperiment getPlayerExperiment() {
        return playerExperiment == null ? InjectedConfigManager.getConfig(IPlayerExperiment.class) : playerExperiment;
    }

    public PlayerConfigManager setPlayerExperiment(IPlayerExperiment exp) {
        this.playerExperiment = exp;
        return this;
    }

    public PlayerConfigManager setSimPlayerConfig(ISimPlayerConfig manager) {
        this.simPlayerConfig = manager;
        return this;
    }
}
