/*
 * Chooses the disk folders and size limits for the image caches, and createDiskCacheDirs packs
 * them into a map of CustomDiskCacheDir entries keyed by cache name. That method gets the shared
 * picture folder first. It then asks getImageCacheSize or getToolsCacheSize for each entry's
 * limit, and asks getPrivatePictureCacheDir for one entry's folder. The two folder getters store
 * their first result in static fields, so later calls skip every storage lookup. Each method first
 * calls PatchProxy.proxy and returns that result instead whenever isSupported is set.
 */
package com.ss.android.ugc.aweme.imageloader;

import android.content.Context;
import android.os.Environment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CustomDiskCacheDir;
import com.ss.android.ugc.aweme.video.VideoConfig;

import java.io.File;
import java.util.HashMap;

import imsaas.com.bytedance.storage.StorageUtils;
import imsaas.com.bytedance.storage.StoragePreference;

public class ImageCacheDirs {

    public static ChangeQuickRedirect patchRedirect;

    // When enabled: an eighth of the free space, kept between 10 MB and 40 MB; otherwise 40 MB.
    public static long getToolsCacheSize(File dir) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dir}, null, patchRedirect, true, 31461);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Examples: 200 MB free gives a 25 MB share, which is used as is. 40 MB free gives 5 MB,
        // which is raised to 10 MB. 800 MB free gives 100 MB, which is over the cap, so the 40 MB
        // default stays. A null dir counts as a share of exactly 40 MB.
        long size = 41943040L;
        if (StorageUtils.isExternalStorageWritable()) {
            long freeSpaceShare;
            if (dir != null) {
                freeSpaceShare = dir.getFreeSpace() / 8L;
            } else {
                freeSpaceShare = 41943040L;
            }
            if (freeSpaceShare <= 41943040L) {
                size = freeSpaceShare < 10485760L ? 10485760L : freeSpaceShare;
            }
        }
        return size;
    }

    public static long getImageCacheSize(File dir) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dir}, null, patchRedirect, true, 31458);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The limit never exceeds 10 MB or an eighth of free space. 400 MB free gives 50 MB, so 10
        // MB is returned. 48 MB free gives 6 MB, which is returned as is. A zero or negative share
        // returns 0. A null dir counts as a 40 MB share and yields 10 MB. Unwritable external
        // storage yields 0.
        long size = 10485760L;
        if (StorageUtils.isExternalStorageWritable()) {
            long freeSpaceShare = 41943040L;
            if (dir != null) {
                freeSpaceShare = dir.getFreeSpace() / 8L;
            }
            if (freeSpaceShare <= 0L) {
                return 0L;
            }
            if (freeSpaceShare < 10485760L) {
                return freeSpaceShare;
            }
        } else {
            size = 0L;
        }
        return size;
    }

    public static File privatePictureCacheDir;

    public static File getPrivatePictureCacheDir(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 31459);
        if (result.isSupported) {
            return (File) result.result;
        }
        // Once set, this field is returned on every later call, whatever context is passed in.
        File cached = privatePictureCacheDir;
        if (cached != null) {
            return cached;
        }
        File cacheDir = context.getCacheDir();
        // When the app cache dir is missing, StorageUtils.getCacheDir is asked instead. Its preference depends on
        // whether external storage is emulated.
        if (cacheDir == null) {
            cacheDir = StorageUtils.getCacheDir(context, Environment.isExternalStorageEmulated() ? StoragePreference.PREFER_PRIVATE : StoragePreference.PREFER_SD_CARD);
        }
        // Both lookups failed, so the VideoConfig cache folder is stored and returned as is,
        // without a picture subfolder.
        if (cacheDir == null) {
            privatePictureCacheDir = VideoConfig.getCacheDir(context);
            return privatePictureCacheDir;
        }
        File pictureDir = new File(cacheDir, "picture");
        if (!pictureDir.exists()) {
            pictureDir.mkdirs();
        }
        String message = "private picture cache path:" + pictureDir.getAbsolutePath();
        privatePictureCacheDir = pictureDir;
        return pictureDir;
    }

    public static File pictureCacheDir;

    /**
     * Same stored lookup as the private variant, but it asks StorageUtils directly with
     * PREFER_PRIVATE and never consults context.getCacheDir.
     */
    public static File getPictureCacheDir(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 31460);
        if (result.isSupported) {
            return (File) result.result;
        }
        File cached = pictureCacheDir;
        if (cached != null) {
            return cached;
        }
        File baseDir = StorageUtils.getCacheDir(context, StoragePreference.PREFER_PRIVATE);
        if (baseDir == null) {
            pictureCacheDir = VideoConfig.getCacheDir(context);
            return pictureCacheDir;
        }
        File pictureDir = new File(baseDir, "picture");
        if (!pictureDir.exists()) {
            pictureDir.mkdirs();
        }
        String message = "picture cache path:" + pictureDir.getAbsolutePath();
        pictureCacheDir = pictureDir;
        return pictureDir;
    }

    public static HashMap<String, CustomDiskCacheDir> createDiskCacheDirs(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 31457);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // VideoConfig is set up before any folder lookup, because both getters can fall back to
        // VideoConfig.getCacheDir.
        VideoConfig.init(context);
        File pictureDir = getPictureCacheDir(context);
        HashMap<String, CustomDiskCacheDir> dirs = new HashMap<>();
        // Three of the four entries share pictureDir. Only the private entry points at
        // getPrivatePictureCacheDir, yet its size limit is still computed from pictureDir's free
        // space.
        CustomDiskCacheDir imCacheDir = new CustomDiskCacheDir();
        imCacheDir.setCustomCacheDir(pictureDir);
        imCacheDir.setCustomMaxCacheSize(getImageCacheSize(pictureDir));
        dirs.put("im_fresco_cache", imCacheDir);
        CustomDiskCacheDir imPrivateCacheDir = new CustomDiskCacheDir();
        imPrivateCacheDir.setCustomCacheDir(getPrivatePictureCacheDir(context));
        imPrivateCacheDir.setCustomMaxCacheSize(getImageCacheSize(pictureDir));
        dirs.put("im_private_fresco_cache", imPrivateCacheDir);
        CustomDiskCacheDir imEncryptCacheDir = new CustomDiskCacheDir();
        imEncryptCacheDir.setCustomCacheDir(pictureDir);
        imEncryptCacheDir.setCustomMaxCacheSize(getImageCacheSize(pictureDir));
        // Same folder and limit as im_fresco_cache; the only difference is that this entry asks
        // for encryption.
        imEncryptCacheDir.setNeedEncrypt(true);
        dirs.put("im_encrypt_fresco_cache", imEncryptCacheDir);
        CustomDiskCacheDir toolsCacheDir = new CustomDiskCacheDir();
        toolsCacheDir.setCustomCacheDir(pictureDir);
        // The tools entry gets the 10 to 40 MB budget instead of the 10 MB image cap.
        toolsCacheDir.setCustomMaxCacheSize(getToolsCacheSize(pictureDir));
        dirs.put("tools_fresco_disk_cache", toolsCacheDir);
        return dirs;
    }
}
