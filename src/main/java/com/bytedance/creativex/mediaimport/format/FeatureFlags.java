package com.bytedance.creativex.mediaimport.format;

import android.net.Uri;
import android.os.Build;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;

/**
 * Storage features of the running platform that decide how media is queried and addressed.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** Scoped storage (Android 10+): media is addressed by content URI and relative path. */
    public static boolean isScopedStorageEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isScopedStorage() {
        return isScopedStorageEnabled();
    }

    public static boolean isEnabled() {
        return isScopedStorageEnabled();
    }

    /** Android 11+ takes limit and offset as query arguments instead of in the sort order. */
    public static boolean isQueryArgsEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isOffsetSupported() {
        return isQueryArgsEnabled();
    }

    public static boolean isValid(MediaItem item) {
        return item != null && item.getUri() != null;
    }

    /**
     * True when the item has both an id and a uri to load it from.
     */
    public static boolean isValid(String id, Uri uri) {
        return id != null && !id.isEmpty() && uri != null;
    }
}
