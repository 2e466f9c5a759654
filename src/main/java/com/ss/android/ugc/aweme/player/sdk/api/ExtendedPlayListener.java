/*
 * Adds player-state changed and cleared callbacks, both optional no-ops, on top of
 * BasePlayListener's status callback.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;

public interface ExtendedPlayListener extends BasePlayListener {
    default void onPlayerStateChanged(int what, int extra, PlayConfig playConfig) {
    }

    default void onPlayerStateCleared(int what, int extra, PlayConfig playConfig) {
    }
}
