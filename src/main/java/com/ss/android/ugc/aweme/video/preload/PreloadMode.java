/*
 * Two preload modes, each carrying a cache directory name and a size in megabytes. Normal has a
 * null directory and a size of -1, and GHouse a named directory of 100.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum PreloadMode {
    Normal(null, -1),
    GHouse("g-house", 100);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final String cacheDir;
    public final long sizeMB;

    public final String getCacheDir() {
        return this.cacheDir;
    }

    public final long getSizeMB() {
        return this.sizeMB;
    }

    PreloadMode(String s, long j) {
        this.cacheDir = s;
        this.sizeMB = j;
    }
}
