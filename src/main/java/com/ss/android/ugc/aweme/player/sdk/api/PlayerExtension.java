package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * An extension a player may be given on top of its options.
 */
public interface PlayerExtension {
}
