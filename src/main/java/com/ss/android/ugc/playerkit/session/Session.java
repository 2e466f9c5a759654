package com.ss.android.ugc.playerkit.session;

import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.List;

/**
 * What the player kit records about one play of a source.
 */
public class Session {
    public String sourceId;
    /** The speed, the bitrate played and the bitrate the selector calculated. */
    public int speed;
    public int bitrate;
    public int calcBitrate;
    /** The super resolution level chosen before the play. */
    public int preSuperResolution;
    public boolean isOpenSuperResolution;
    /** What the dash selection saw: every bitrate offered, the flag, the reason and the curve used. */
    public List<Integer> allBitrates;
    public int bitrateQuality;
    public String changedReason;
    public double curveFirstParam;
    public double curveSecondParam;
    public double curveThirdParam;
    public double curveFourthParam;
    public int curveMinBitrate;
    /** Whether the source plays as bytevc1, what it was built from, and the bitrate last played. */
    public boolean bytevc1;
    public PlayItem urlModel;
    public float playBitrate;

    public Session(String sourceId) {
        this.sourceId = sourceId;
    }
}
