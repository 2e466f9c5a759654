/*
 * Adds required bitrate and duration callbacks to OnUIPlayListener, giving three abstract methods.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;

public interface PlayerListener extends OnUIPlayListener {
    void onBitrateChanged(PlaySource playSource, int bitrate);

    void onDurationChanged(long duration);
}
