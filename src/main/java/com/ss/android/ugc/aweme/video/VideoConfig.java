package com.ss.android.ugc.aweme.video;

import com.ss.android.ugc.playerkit.utils.CacheDirs;

import java.io.File;

/**
 * Where the video player keeps its files.
 */
public class VideoConfig {
    public static File getDefaultDir() {
        return CacheDirs.getDefaultCacheDir();
    }

    public static File getCacheDir() {
        return getDefaultDir();
    }

    /**
     * The bytes still free for the player's files, on the volume of the cache folder.
     */
    public static long getAvailableSpace() {
        return getCacheDir().getUsableSpace();
    }
}
