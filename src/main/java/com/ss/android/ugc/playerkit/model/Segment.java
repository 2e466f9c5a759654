package com.ss.android.ugc.playerkit.model;

/**
 * One segment of a media track: its duration and size.
 */
public class Segment {
    public long duration;
    public long size;
}
