package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Listens to a player that renders ahead of being shown.
 */
public interface OnPreRenderListener {
}
