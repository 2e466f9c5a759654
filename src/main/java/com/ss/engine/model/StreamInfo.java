package com.ss.engine.model;

/**
 * One stream of a media: its url and bitrate.
 */
public class StreamInfo {
    public String url;
    public int bitrate;
}
