package com.ss.android.ugc.aweme.im.service;

/**
 * Whether the IM images keep a Fresco disk cache of their own, and its sizes in MB: the cache at
 * low disk space, the normal cache and the largest it may grow to.
 */
public class FrescoImCacheConfig {
    public final boolean enable;

    public final int lowDiskSpaceSizeMB;

    public final int normalSizeMB;

    public final int maxSizeMB;

    public FrescoImCacheConfig(boolean enable, int lowDiskSpaceSizeMB, int normalSizeMB, int maxSizeMB) {
        this.enable = enable;
        this.lowDiskSpaceSizeMB = lowDiskSpaceSizeMB;
        this.normalSizeMB = normalSizeMB;
        this.maxSizeMB = maxSizeMB;
    }
}
