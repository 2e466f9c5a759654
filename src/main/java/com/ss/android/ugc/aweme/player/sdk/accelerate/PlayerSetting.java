package com.ss.android.ugc.aweme.player.sdk.accelerate;

/**
 * The renderer setting a player is created with.
 */
public class PlayerSetting {
}
