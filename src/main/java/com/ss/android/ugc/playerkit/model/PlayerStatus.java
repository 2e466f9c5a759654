package com.ss.android.ugc.playerkit.model;

/**
 * The state a player reports with its play events.
 */
public class PlayerStatus {
    /** Whether the player SDK's own event tracking is on for this play; reports go out then. */
    public boolean sdkEventTrackingEnabled;
}
