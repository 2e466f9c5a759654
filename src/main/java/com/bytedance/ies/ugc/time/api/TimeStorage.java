/*
 * Store of long values by key that ServerTimeSync uses to persist its offset and last server time.
 */
package com.bytedance.ies.ugc.time.api;

import kotlin.Metadata;

@Metadata
public interface TimeStorage {
    long getLong(String key);

    void putLong(String key, long value);
}
