/*
 * Picks a cache directory, preferring the app's external cache and falling back to internal cache
 * storage.
 */
package com.ss.android.ugc.playerkit.utils;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;

import java.io.File;

public class CacheDirs {
    public static ChangeQuickRedirect quickRedirect;

    public static File getDefaultCacheDir() {
        return getCacheDir(AppContextHolder.getAppContext());
    }

    public static File getCacheDir(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {context}, null, quickRedirect, true, 45451);
        if (result.isSupported) {
            return (File) result.result;
        }
        // getExternalCacheDir returns null when shared storage is unavailable, for example when it
        // is unmounted; the internal cache directory is used in that case.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            return cacheDir;
        }
        return context.getCacheDir();
    }
}
