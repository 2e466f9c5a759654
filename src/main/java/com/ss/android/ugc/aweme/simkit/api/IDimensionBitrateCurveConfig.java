package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.playerkit.model.PortraitInfo;

/**
 * There are no defaults, so implementors must supply both the switch and the portrait info.
 */
public interface IDimensionBitrateCurveConfig {
    boolean isCurveEnabled();
    PortraitInfo getPortraitInfo();

    /** Where the bitrate curve of a source comes from, as JSON. */
    CurveProvider getCurveProvider();

    interface CurveProvider {
        String getCurve(String sourceId);
    }
}
