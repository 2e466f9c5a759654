package com.ss.android.ugc.aweme.video;

import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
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
     * The app's internal cache folder, which other apps can't read.
     */
    public static File getPrivateCacheDir() {
        return AppContextHolder.getAppContext().getCacheDir();
    }

    /**
     * The bytes still free for the player's files, on the volume of the cache folder.
     */
    public static long getAvailableSpace() {
        return getCacheDir().getUsableSpace();
    }
}
