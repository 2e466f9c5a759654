package com.ss.android.ugc.aweme.video;

import android.app.Application;
import android.content.Context;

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
     * Gives the player kit the application when it has none yet, so the folders above resolve.
     */
    public static void init(Context context) {
        if (AppContextHolder.getContext() == null && context != null && context.getApplicationContext() instanceof Application) {
            AppContextHolder.getInstance().setApplication((Application) context.getApplicationContext());
        }
    }

    /**
     * The player's cache folder for the given context: the external one when there is one.
     */
    public static File getCacheDir(Context context) {
        return CacheDirs.getCacheDir(context);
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
