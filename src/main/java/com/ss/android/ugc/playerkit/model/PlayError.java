package com.ss.android.ugc.playerkit.model;

/**
 * A play failure: the engine's error code and message, and the state of the surface when it came.
 */
public class PlayError {
    public int errorCode;
    public String errorMessage;
    /** How the surface differed from the one the player was given. */
    public int surfaceDiff;
    public boolean surfaceValid;
    public boolean surfaceAttached;
}
