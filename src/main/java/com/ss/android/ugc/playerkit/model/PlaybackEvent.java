package com.ss.android.ugc.playerkit.model;

/**
 * An event or error a player reports.
 */
public class PlaybackEvent {
}
