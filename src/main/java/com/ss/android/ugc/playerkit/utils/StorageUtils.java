/*
 * Reports free space on external storage in whole megabytes.
 */
package com.ss.android.ugc.playerkit.utils;

import android.os.Environment;
import android.os.StatFs;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class StorageUtils {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Free Space, in Megabyte.
     */
    public static long getFreeSpaceMb() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 45496);
        if (r.isSupported) {
            return (long) r.result;
        }
        long freeSpace = 0;
        StatFs statFs = null;
        try {
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            // StatFs throws IllegalArgumentException for an unusable path, in which case the
            // method reports 0.
            statFs = new StatFs(absolutePath);
        } catch (IllegalArgumentException ignored) {
        }

        if (statFs != null) {
            freeSpace = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        }

        // Divides bytes by 1024 twice and truncates; for example, 4096-byte blocks times 262144
        // available blocks is 1073741824 bytes, reported as 1024.
        return freeSpace / 1024 / 1024;
    }
}
