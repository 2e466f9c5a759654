// Stands for the storage helper of the IM SaaS SDK, of which the app has no source.
package imsaas.com.bytedance.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Picks the cache folder of the app on the preferred storage.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /**
     * True when the shared external storage is mounted for writing.
     */
    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The external cache folder when the SD card is preferred and writable, else the private one.
     * Null when the context has neither.
     */
    public static File getCacheDir(Context context, StoragePreference preference) {
        if (context == null) {
            return null;
        }
        if (preference == StoragePreference.PREFER_SD_CARD && isExternalStorageWritable()) {
            File dir = context.getExternalCacheDir();
            if (dir != null) {
                return dir;
            }
        }
        return context.getCacheDir();
    }
}
