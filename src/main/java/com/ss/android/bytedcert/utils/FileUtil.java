package com.ss.android.bytedcert.utils;

import android.content.Context;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Temporary files of the verification screens, kept in the app's cache directory.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /** Writes data to the cache file name; returns its path, or null when writing fails. */
    public static String saveToFile(byte[] data, String name) {
        Context context = AppContextManager.INSTANCE.getApplicationContext();
        if (context == null || data == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
