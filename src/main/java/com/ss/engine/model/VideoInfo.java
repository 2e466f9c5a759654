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

    public String getValueStr(int key) {
        return values.get(key);
    }
}
