package com.ss.android.ugc.playerkit.model;

/**
 * The player's switches, shared by the whole app.
 */
public class PlayerSettings {
    public static final PlayerSettings INSTANCE = new PlayerSettings();
    public boolean ttPlayerEnabled = true;

    public static PlayerSettings getConfig() {
        return INSTANCE;
    }

    public boolean isTtPlayerEnabled() {
        return ttPlayerEnabled;
    }
}
