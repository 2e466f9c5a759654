package com.ss.android.ugc.playerkit.session;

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

    public Session(String sourceId) {
        this.sourceId = sourceId;
    }
}
