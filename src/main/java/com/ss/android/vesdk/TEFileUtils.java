package com.ss.android.vesdk;

import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.IOException;

/**
 * File helpers of the editor.
 */
public final class TEFileUtils {
    private TEFileUtils() {
    }

    /**
     * Sets the file's mode bits (493 is 0755); false when the system refuses.
     */
    public static boolean chmod(String path, int mode) {
        try {
            Os.chmod(path, mode);
            return true;
        } catch (ErrnoException e) {
            return false;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }
}
