package com.bytedance.bpea.basics;

import java.util.HashMap;
import java.util.Map;

/**
 * One use of a guarded API: the entry that asks, its tags and any extra values.
 */
public class Request2 {
    public String entryToken;
    public String[] tags;
    public final Map<String, Object> extras = new HashMap<>();

    public Object getExtra(String key) {
        return extras.get(key);
    }
}
