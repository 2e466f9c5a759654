/*
 * A plain holder of what a player tells of one first frame: each public field is set directly by
 * whoever fills it and read back unchanged through its getter, with Java's zero, false and null
 * until set.
 */
package com.ss.android.ugc.playerkit.model;

/**
 * What a player tells of the first frame it rendered for one source.
 */
public class FrameInfo {
    public String id;
    public boolean bytevc1;
    public int accertSessionPrepareType;
    public String hwDecErrReason;
    public int engineState;
    public boolean renderDisplayed;
    public boolean playerSdkEventTrackingEnabled;

    public String getId() {
        return id;
    }

    public boolean isBytevc1() {
        return bytevc1;
    }

    public int getAccertSessionPrepareType() {
        return accertSessionPrepareType;
    }

    public String getHwDecErrReason() {
        return hwDecErrReason;
    }

    public int getEngineState() {
        return engineState;
    }

    /**
     * Unlike the other boolean getters this one is named with get rather than is, so callers must
     * use getRenderDisplayed.
     */
    public boolean getRenderDisplayed() {
        return renderDisplayed;
    }

    public boolean isPlayerSdkEventTrackingEnabled() {
        return playerSdkEventTrackingEnabled;
    }
}
