package com.ss.android.ugc.playerkit.model;

import android.content.Context;
import android.util.SparseIntArray;

/**
 * The options a player is created with: numeric options keyed by option id, the engine entry and
 * the resolution limits.
 */
public class MediaModel2 {
    /** The player engines a model can name. */
    public enum PlayerConfigEntry {
        Ijk,
        IjkHardware,
        TT,
        TT_HARDWARE,
        TT_IJK_ENGINE
    }

    /** Decides which items a player may take. */
    public interface Filter {
    }

    public SparseIntArray settings = new SparseIntArray();
    public PlayerConfigEntry type;
    /** Whether the player decodes in hardware, caches what it loads, and logs for debugging. */
    public boolean hardwareDecode;
    public boolean cacheOptions;
    public boolean debugEnabled;
    public Context context;
    public Filter filter;
    public boolean resolutionCacheEnabled;
    public int resolutionMaxSize;
    public int resolutionMinSize;
    public boolean resolutionAdaptive;

    public static MediaModel2 create() {
        return new MediaModel2();
    }

    public SparseIntArray getSettings() {
        return settings;
    }

    public void setSettings(SparseIntArray settings) {
        this.settings = settings;
    }

    public void setConfigEntry(PlayerConfigEntry configEntry) {
        this.type = configEntry;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
