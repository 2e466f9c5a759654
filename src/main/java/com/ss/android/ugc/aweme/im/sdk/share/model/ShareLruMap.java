package com.ss.android.ugc.aweme.im.sdk.share.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Recent share targets, least recently used first; holds at most maxSize entries and drops the
 * least recently used one when a new entry goes past that.
 */
public class ShareLruMap<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    public ShareLruMap(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
