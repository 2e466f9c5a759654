/*
 * Provides a fixed global player configuration. It uses the TT player type and mode 2, with async
 * init, hardware decoding and caching on. Preload and retry counts are zero, surface reuse, debug,
 * looping and mute are off, and network speed is -1. Every getter returns a constant.
 */
package com.ss.android.ugc.playerkit.config;

import android.content.Context;

import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;
import com.ss.android.ugc.playerkit.model.MediaModel2;

public class PlayerGlobalConfigImpl implements PlayerGlobalConfig {

    /**
     * A static app context shared by all instances and set through setAppContext; none of the
     * getters here read it.
     */
    public static Context appContext;

    @Override
    public MediaModel2.PlayerConfigEntry getPlayerType() {
        return MediaModel2.PlayerConfigEntry.TT;
    }

    @Override
    public int getPlayerMode() {
        return 2;
    }

    @Override
    public boolean isAsyncInitEnabled() {
        return true;
    }

    @Override
    public boolean isHardwareDecodeEnabled() {
        return true;
    }

    @Override
    public int getPreloadCount() {
        return 0;
    }

    @Override
    public boolean isSurfaceReuseEnabled() {
        return false;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public double getNetworkSpeed() { return -1; }

    @Override
    public boolean isLoopEnabled() {
        return false;
    }

    @Override
    public boolean isMuteEnabled() { return false; }

    @Override
    public boolean isCacheEnabled() { return true; }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
