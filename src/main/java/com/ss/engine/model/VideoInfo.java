package com.ss.engine.model;

import com.ss.engine.Resolution;

import java.util.HashMap;
import java.util.Map;

/**
 * One stream of a VideoModel: its media type, resolution and string values by key (15 is its
 * cache key).
 */
public class VideoInfo {
    public MediaType mediaType = MediaType.VIDEO;
    public Resolution resolution = Resolution.Undefine;
    public final Map<Integer, String> values = new HashMap<>();
    /** The codec the stream is encoded with, such as h264 or bytevc1. */
    public String codec;

    public String getValueStr(int key) {
        return values.get(key);
    }

    /** The value of the key as a number; 0 when it is missing or not a number. */
    public int getValueInt(int key) {
        String value = values.get(key);
        try {
            return value != null ? Integer.parseInt(value) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Resolution getResolution() {
        return resolution;
    }
}
