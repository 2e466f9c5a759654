package com.ss.android.ugc.playerkit.exp;

/**
 * Serves the player's experiment settings.
 */
public class PlayerSettingService {
}
