/*
 * Declares saving string content under a key, returning a long result.
 */
package com.ss.ugc.effectplatform.cache;

import kotlin.Metadata;

@Metadata
public interface CacheWriter {
    long save(String key, String content);
}
