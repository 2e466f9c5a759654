package com.ss.android.ugc.playerkit.model;

/**
 * The player's switches, shared by the whole app.
 */
public class PlayerSettings {
    public static final PlayerSettings INSTANCE = new PlayerSettings();
    public boolean ttPlayerEnabled = true;
    public PlayerGlobalConfig globalConfig;
    /** Whether play urls are rewritten to https. */
    public boolean useHttps;
    /** -1 selects bitrates by gear shifting; any other value the intelligent strategy. */
    public double shiftValue = -1.0d;
    /** The preloader in use (0 the engine's media loader), whether preloading, bt and hardware decoding are on, and the decoder. */
    public int preloaderType;
    public boolean preloadEnabled = true;
    public boolean btEnabled;
    public boolean hwDecEnabled = true;
    public int decoderType;

    public static PlayerSettings getConfig() {
        return INSTANCE;
    }

    public static PlayerSettings getInstance() {
        return INSTANCE;
    }

    public boolean isTtPlayerEnabled() {
        return ttPlayerEnabled;
    }

    public boolean isUseHttps() {
        return useHttps;
    }

    public double getShiftValue() {
        return shiftValue;
    }

    public int getPreloaderType() {
        return preloaderType;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public boolean isBtEnabled() {
        return btEnabled;
    }

    public boolean isHwDecEnabled() {
        return hwDecEnabled;
    }

    public int getDecoderType() {
        return decoderType;
    }
}
