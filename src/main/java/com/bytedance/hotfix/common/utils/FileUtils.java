package com.bytedance.hotfix.common.utils;

import java.io.File;

/**
 * File helpers of the hotfix runtime.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Leaves dir as an empty folder: its content is deleted and a missing folder is made. */
    public static void clearDirectory(File dir) {
        if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        dir.mkdirs();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
