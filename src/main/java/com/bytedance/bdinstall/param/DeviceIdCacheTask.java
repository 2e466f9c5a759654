/*
 * Deletes cached device-id files. With isolated storage, only a "device_id" file beside the app's
 * external cache directory is targeted. Otherwise that file is named by FileNames.getFileName(),
 * and two further paths under the external storage root are added.
 */
package com.bytedance.bdinstall.param;

import android.os.Environment;

import com.bytedance.bdinstall.InstallConfig;
import com.bytedance.bdinstall.Logger2;
import com.bytedance.bdinstall.util.FileNames;
import com.bytedance.common.utility.io.FileUtils;

import java.util.ArrayList;
import java.util.List;

public final class DeviceIdCacheTask implements Runnable {
    public final InstallConfig config;

    public DeviceIdCacheTask(InstallConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        List<String> files = new ArrayList<String>();

        // Each path is built in its own try, so a failure such as a null external cache directory
        // skips only that path.
        try {
            String name = config.isolatedStorage ? "device_id" : FileNames.getFileName();
            files.add(config.context.getExternalCacheDir().getParent() + "/" + name);
        } catch (Throwable ignore) {
        }

        if (!config.isolatedStorage) {
            try {
                files.add(Environment.getExternalStorageDirectory().getPath() +
                        FileNames.resolve("L0FuZHJvaWQvZGF0YS9jb20uc25zc2RrLmFwaS9ieXRlZGFuY2U="));
            } catch (Throwable ignore) {
            }

            try {
                files.add(Environment.getExternalStorageDirectory().getPath() +
                        "/" + FileNames.getFileName());
            } catch (Throwable ignore) {
            }
        }

        try {
            // Each deletion is attempted and logged on its own, and a throwing delete skips only
            // its own log line.
            for (final String file : files) {
                try {
                    FileUtils.delete(file);
                    Logger2.debug("dt " + file);
                } catch (Throwable ignored) {

                }
            }
        } catch (Throwable ignored) {

        }
    }
}
