package com.bytedance.fileop.reflect;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashSet;

/**
 * The storage paths the file operation checks compare against: the app's own folders, and the
 * shared storage roots that are watched.
 */
public final class FileOpReflection {
    private static volatile HashSet<String> appPaths;

    private FileOpReflection() {
    }

    public static void init(Context context) {
        getAppPaths(context);
    }

    /**
     * The app's internal data folder and its folders on shared storage, each ending in '/'.
     */
    public static HashSet<String> getAppPaths(Context context) {
        HashSet<String> paths = appPaths;
        if (paths == null) {
            paths = new HashSet<>();
            add(paths, new File(context.getApplicationInfo().dataDir));
            File externalFiles = context.getExternalFilesDir(null);
            if (externalFiles != null) {
                add(paths, externalFiles.getParentFile());
            }
            File externalCache = context.getExternalCacheDir();
            if (externalCache != null) {
                add(paths, externalCache.getParentFile());
            }
            appPaths = paths;
        }
        return paths;
    }

    /**
     * The root of shared storage, ending in '/'.
     */
    public static HashSet<String> getWatchedPaths(Context context) {
        HashSet<String> paths = new HashSet<>();
        add(paths, Environment.getExternalStorageDirectory());
        return paths;
    }

    private static void add(HashSet<String> paths, File dir) {
        if (dir != null) {
            paths.add(dir.getAbsolutePath() + "/");
        }
    }
}
