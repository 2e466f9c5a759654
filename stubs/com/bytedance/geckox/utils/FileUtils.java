// Stand-in for the maker's resource cache SDK (Gecko): its file helpers.
package com.bytedance.geckox.utils;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Deletes a file, or a directory with everything in it. A missing file is no error.
     */
    public static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }
}
