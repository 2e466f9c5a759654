package com.ss.android.ugc.playerkit.bitrate.selector;

import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;
import com.ss.android.ugc.playerkit.session.SessionRequest;

/**
 * Gives the bitrate selector for a play session.
 */
public interface BitrateSelectorFactory {
    /**
     * The request may be null when the selector does not depend on the session; the result is
     * null when there is no selector to give.
     */
    BitrateSelectorService createSelector(SessionRequest sessionRequest);
}
