// Stand-in for the maker's common utility SDK (io): file checks on plain paths.
package com.bytedance.common.utility.io;

import java.io.File;

public final class FileHelper {
    private FileHelper() {
    }

    /** Whether a file or folder exists at the path; false for a null or empty path. */
    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
