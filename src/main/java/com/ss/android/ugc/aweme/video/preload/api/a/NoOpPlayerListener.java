/*
 * Singleton ExtendedPlayListener with empty bodies for all three callbacks, so state clears, state
 * changes and status changes are all ignored. It can be registered wherever a listener is required
 * but no reaction is wanted.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;

import kotlin.Metadata;

@Metadata
public final class NoOpPlayerListener implements ExtendedPlayListener {
    public static final NoOpPlayerListener INSTANCE = new NoOpPlayerListener();

    @Override // com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener
    public void onPlayerStateCleared(int i, int i2, PlayConfig playConfig) {
    }

    @Override // com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener
    public void onPlayerStateChanged(int i, int i2, PlayConfig playConfig) {
    }

    @Override // com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener
    public void onStatusChanged(int i, int i2, PlayConfig.StreamOptions streamOptions) {
    }
}
