/*
 * Checks whether a file path exists on disk, treating a null or empty path as not existing.
 */
package com.bytedance.ug.sdk.luckydog.base.log2;

import android.text.TextUtils;

import java.io.File;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    public final boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return new File(filePath).exists();
    }
}
