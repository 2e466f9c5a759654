/*
 * Cache checker that reports caching as disabled and every key as uncached, with an empty string
 * as the path for any key, including null.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

import com.ss.android.ugc.aweme.video.preload.api.PreloadCacheChecker;

import kotlin.Metadata;

@Metadata
public final class NoOpCacheChecker implements PreloadCacheChecker {
    public static final NoOpCacheChecker INSTANCE = new NoOpCacheChecker();

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadCacheChecker
    public String getCachePath(String str) {
        return "";
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadCacheChecker
    public boolean isCacheEnabled() {
        return false;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadCacheChecker
    public boolean isCached(String str) {
        return false;
    }
}
