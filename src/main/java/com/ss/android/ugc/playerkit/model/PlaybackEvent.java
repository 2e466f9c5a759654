package com.ss.android.ugc.playerkit.model;

/**
 * An event or error a player reports.
 */
public class PlaybackEvent {
    /** The engine's code and description of an error; 0 and null for other events. */
    public int errorCode;
    public String errorDesc;
}
