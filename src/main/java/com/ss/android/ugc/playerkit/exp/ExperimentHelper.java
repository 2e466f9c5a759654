package com.ss.android.ugc.playerkit.exp;

/**
 * Where the player kit reads its experiment settings from.
 */
public class ExperimentHelper {
    /** The settings service in force: the one given to PlayerSettingService.init, else a plain one. */
    public static volatile PlayerSettingService instance = new PlayerSettingService();
}
