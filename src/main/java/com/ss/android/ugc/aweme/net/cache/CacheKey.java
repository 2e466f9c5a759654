/*
 * Wraps one string key in an immutable holder.
 */
package com.ss.android.ugc.aweme.net.cache;

@kotlin.Metadata
public final class CacheKey {
    public final String key;

    public CacheKey(String str) {
        this.key = str;
    }
}
