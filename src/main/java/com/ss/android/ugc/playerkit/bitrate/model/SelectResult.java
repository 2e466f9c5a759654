package com.ss.android.ugc.playerkit.bitrate.model;

import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;
import com.ss.android.ugc.bitrate.selector.core.api.model.SelectedBitrate;

/**
 * The outcome of one bitrate selection as the player keeps it: the selected bitrate (source),
 * whether super resolution was applied to it, and what the selection ran with.
 */
public class SelectResult extends PlayerBitRateHit {
    public boolean superResolutionApplied;
    public int configFlag;
    public int speed;
    public String changeReason;
    public BitrateSet curveParams;

    /** Wraps the hit of the given selection; a null selection gives a result with no source. */
    public static SelectResult fromSelected(SelectedBitrate selected) {
        SelectResult result = new SelectResult();
        if (selected != null) {
            result.source = selected.hit;
        }
        return result;
    }
}
