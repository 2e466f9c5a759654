package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.PlayerController;
import com.ss.android.ugc.aweme.video.config.IBitrateConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerMetricsConfig;

/**
 * The player's view commands and the report configs its event forwarder reads. Attaching sets the
 * inner player up again; detaching flushes it.
 */
public class PlayerConfigHolder implements PlayerApi.PlayerCommands {
    public PlayerController player;
    public IBitrateConfig bitrateConfig;
    public IPlayerMetricsConfig metricsConfig;

    public PlayerConfigHolder(PlayerController player) {
        this.player = player;
    }

    @Override
    public void onAttach() {
        if (player != null) {
            player.setup();
        }
    }

    @Override
    public void onDetach() {
        if (player != null) {
            player.flush();
        }
    }
}
