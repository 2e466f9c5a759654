/*
 * Mutable holder of music parameters: name, duration, start time, tags, source and string extras.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.a.b;

import java.util.HashMap;
import java.util.List;

public class MusicParams {
    public String name;
    public int duration;
    public int startTime;
    public List<String> tags;
    public String source;
    public HashMap<String, String> extras;

    public MusicParams() {
    }

    /**
     * Stores the given map itself and returns this so calls can be chained.
     */
    public MusicParams setExtras(HashMap<String, String> extras) {
        this.extras = extras;
        return this;
    }
}
