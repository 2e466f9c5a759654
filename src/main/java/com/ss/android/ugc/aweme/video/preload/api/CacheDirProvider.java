/*
 * Supplies the directory for preload cache files given a preferred location, and reports whether
 * SD card storage may be used.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import android.content.Context;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;

public interface CacheDirProvider {
    File getCacheDir(Context context, CacheLocation sdCardCacheDir);

    boolean isSdCardAllowed();

    enum CacheLocation {
        PREFER_SD_CARD,
        PREFER_EXTERNAL,
        PREFER_PRIVATE;

        public static ChangeQuickRedirect changeQuickRedirect;

        CacheLocation() {
        }
    }
}
