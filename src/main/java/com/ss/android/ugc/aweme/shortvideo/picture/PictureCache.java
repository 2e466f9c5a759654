/*
 * Lazily picks and memoizes the folder for cached pictures: a picture subfolder of the application
 * cache root, preferring the SD card, or VideoConfig's default directory when no cache root is
 * available.
 */
package com.ss.android.ugc.aweme.shortvideo.picture;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.video.VideoConfig;

import imsaas.com.bytedance.storage.StoragePreference;
import imsaas.com.bytedance.storage.StorageUtils;

import java.io.File;

public class PictureCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static File cacheDir;

    public static File getPictureCacheDir() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38101);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        // Once cacheDir is set, later calls return it as is, without checking that it still
        // exists.
        if (cacheDir != null) {
            return cacheDir;
        }
        File cacheRoot = StorageUtils.getCacheDir(AppContextManager.INSTANCE.getApplicationContext(), StoragePreference.PREFER_SD_CARD);
        if (cacheRoot == null) {
            cacheDir = VideoConfig.getDefaultDir();
            return cacheDir;
        }
        File file = new File(cacheRoot, "picture");
        // The folder is created here only on the first lookup; the fallback directory from
        // VideoConfig is used without such a check.
        if (!file.exists()) {
            file.mkdirs();
        }
        String message = "picture cache path:" + file.getAbsolutePath();
        cacheDir = file;
        return file;
    }
}
