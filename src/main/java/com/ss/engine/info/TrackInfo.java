package com.ss.engine.info;

/**
 * One track of the media an engine plays.
 */
public class TrackInfo {
    public int type;
    public int index;
    public String language;
}
