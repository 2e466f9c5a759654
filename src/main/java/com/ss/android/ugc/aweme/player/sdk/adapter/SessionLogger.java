package com.ss.android.ugc.aweme.player.sdk.adapter;

import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.engine.Resolution;

/**
 * Converts between the player's PlaySource and the engine's Resolution. Both are numbered alike in
 * BitrateSwitchMap, case n being the n-th constant of each.
 */
public final class SessionLogger {
    public static final SessionLogger INSTANCE = new SessionLogger();

    private SessionLogger() {
    }

    /** Undefine for null or a resolution with no case. */
    public PlaySource toPlaySource(Resolution resolution) {
        int number = resolution == null ? 0 : BitrateSwitchMap.$SwitchMap$com$ss$engine$Resolution[resolution.ordinal()];
        return number > 0 ? PlaySource.values()[number - 1] : PlaySource.Undefine;
    }

    /** Undefine for null or a play source with no case. */
    public Resolution toResolution(PlaySource playSource) {
        int number = playSource == null ? 0 : BitrateSwitchMap.$SwitchMap$com$ss$android$ugc$aweme$player$sdk$model$PlaySource[playSource.ordinal()];
        return number > 0 ? Resolution.values()[number - 1] : Resolution.Undefine;
    }
}
