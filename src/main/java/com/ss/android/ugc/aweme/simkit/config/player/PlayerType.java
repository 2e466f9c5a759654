/*
 * Selects the player backend, which SimKitConfigBuilder maps to a player mode, a loader type and a
 * media setting.
 */
package com.ss.android.ugc.aweme.simkit.config.player;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum PlayerType {
    TTPlayer,
    ExoPlayer;
    public static ChangeQuickRedirect changeQuickRedirect;
}
