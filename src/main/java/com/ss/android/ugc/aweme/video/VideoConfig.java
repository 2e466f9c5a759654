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
}
