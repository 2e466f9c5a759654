package com.ss.android.ugc.playerkit.exp;

import com.ss.android.ugc.aweme.player.sdk.psmv3.DynamicConfig;

/**
 * Serves the player's experiment settings.
 */
public class PlayerSettingService {
    /** Whether the app is a debug build, as given to init. */
    public static boolean debug;

    /**
     * Puts the app's settings service in force; a null one keeps the service already in force.
     */
    public static void init(PlayerSettingService service, boolean isDebug) {
        if (service != null) {
            ExperimentHelper.instance = service;
        }
        debug = isDebug;
    }

    /**
     * 0: the player kit initialises the preloader when it starts; any other value leaves that to
     * the app. Apps override this to change it.
     */
    public int getPreloaderInitMode() {
        return 0;
    }

    /** Whether the selectors keep only the gears up to getGearFilterLimit(). */
    public boolean isGearFilterEnabled() {
        return false;
    }

    /** The highest gear, as a short-side resolution, kept when the gear filter is on. */
    public int getGearFilterLimit() {
        return 540;
    }

    /**
     * How the selection params carry the quality factors: 1 adds the qprf, 2 the super resolution
     * score; any other value neither.
     */
    public int getCurveMode() {
        return 0;
    }

    /**
     * When a source's bytevc1 flag follows its bitrate hit: 1 on both paths, 2 when preparing, 3
     * when a model plays directly; 0 or less never.
     */
    public int getBytevc1Mode() {
        return 0;
    }

    /** Whether a stream's bitrate is read from its alternate key rather than its main one. */
    public boolean useAlternateBitrateKey() {
        return false;
    }

    /** Whether the play reports carry the screen and ambient brightness. */
    public boolean isBrightnessReportEnabled() {
        return false;
    }

    /** Whether the cold-boot session also sets up its decoder when it creates its player ahead. */
    public boolean enablePreCreateInitDecoder() {
        return false;
    }

    /** The session manager's switches; apps override this to turn them on. */
    public DynamicConfig getConfig() {
        return new DynamicConfig();
    }
}
