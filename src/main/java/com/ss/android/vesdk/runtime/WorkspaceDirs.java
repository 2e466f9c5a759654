package com.ss.android.vesdk.runtime;

import com.ss.android.vesdk.SdkLogger;

import java.io.File;

public class WorkspaceDirs {
    public String rootDir;

    public WorkspaceDirs(String rootDir) {
        this.rootDir = rootDir;
    }

    // Returns the sub directory's absolute path, creating it if needed; empty on failure.
    public static String ensureSubDir(String rootDir, String subDir) {
        File dir = new File(rootDir, subDir);
        // An existing path is accepted even when it is a file, not a directory.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                // Logs the root, not the failing sub directory.
                SdkLogger.d("VEResManager", "mkdirs failed, workspace path: " + rootDir);
                return "";
            }
        }
        return dir.getAbsolutePath();
    }
}
