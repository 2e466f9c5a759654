/*
 * Answers per-key cache questions: whether a key is cached, and its cache path.
 */
package com.ss.android.ugc.aweme.video.preload.api;

public interface PreloadCacheChecker {
    String getCachePath(String str);

    boolean isCacheEnabled();

    boolean isCached(String str);
}
