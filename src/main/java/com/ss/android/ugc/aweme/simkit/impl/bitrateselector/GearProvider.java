package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;

/**
 * Holds a selector module and tells whether its gear config, the rate settings, is there yet.
 */
public class GearProvider {
    public final BitrateSelectorService selector;

    public GearProvider(BitrateSelectorService selector) {
        this.selector = selector;
    }

    /**
     * True once the rate settings can be had; asked again on every selection until then.
     */
    public boolean tryInit() {
        return RateSettingsManager.getInstance().getRateSettings() != null;
    }
}
