/*
 * Gives the player kit one shared PlayerConfig: the eagerly built singleton hands every caller the
 * same instance, and with it the same Gson.
 */
package com.ss.android.ugc.aweme.playerkit.config;

/**
 * Holds the player kit's one PlayerConfig.
 */
public class PlayerConfigProvider {
    private static final PlayerConfigProvider INSTANCE = new PlayerConfigProvider();

    private final PlayerConfig playerConfig = new PlayerConfig();

    public static PlayerConfigProvider getInstance() {
        return INSTANCE;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }
}
