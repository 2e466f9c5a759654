// Stands for the utility SDK's storage helper: where the app keeps its own files.
package com.bytedance.common.utility.storage;

import android.content.Context;

import java.io.File;

public final class StorageDirs {
    private StorageDirs() {
    }

    /**
     * The app's files directory on external storage, or the internal one when that is missing;
     * without a trailing slash.
     */
    public static String getRootDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
