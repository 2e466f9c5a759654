/*
 * Sets up image loading for the app: Fresco logging and a network interceptor, then a Lighten
 * configuration built around one cache directory. initLighten asks PictureCache for that directory
 * and sizes its main disk cache from the directory's free space. It then maps four named custom
 * disk caches onto the same directory, plus this class's picture folder, before clearing Lighten's
 * initialized flags and calling Lighten.init. The resolved picture folder is kept in a static
 * field, so later lookups reuse the first result. Each method first calls PatchProxy.proxy and
 * returns early when it reports isSupported, skipping its own body.
 */
package com.ss.android.ugc.aweme.imageloader;

import android.graphics.Bitmap;
import android.os.Environment;

import com.bytedance.common.utility.reflect.Reflect;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.lighten.core.AnimationFrameScheduler;
import com.bytedance.lighten.core.CustomDiskCacheDir;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.LightenConfig;
import com.facebook.net.FrescoTTNetFetcher;
import com.ss.android.image.LightenImageComponent;
import com.ss.android.ugc.aweme.shortvideo.picture.PictureCache;
import com.ss.android.ugc.aweme.video.VideoConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import imsaas.com.bytedance.storage.StoragePreference;
import imsaas.com.bytedance.storage.StorageUtils;

public class FrescoConfigHelper {
    /**
     * Passed into every PatchProxy.proxy call below, including the one in the anonymous
     * interceptor provider, which declares its own field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until getPictureCacheDir resolves a folder, and this class never clears it. If
     * the VideoConfig fallback also yields null, the next call runs the lookup again.
     */
    public static File pictureCacheDir;

    public static void initFresco() {
        if(PatchProxy.proxy(new Object[0], null, patchRedirect, true, 31451).isSupported)
            return;
        // Sends Fresco's FLog output to the FrescoLogger singleton instead of the default logging
        // delegate.
        com.facebook.common.logging.FLog.setLoggingDelegate(FrescoLogger.getInstance());
        // Registers a provider rather than one interceptor. Every getInterceptor call builds a
        // fresh TTNetInterceptor, so no interceptor state is shared between fetches.
        FrescoTTNetFetcher.a(new FrescoTTNetFetcher.FetcherInterceptorProvider() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public FrescoTTNetFetcher.FetcherInterceptor getInterceptor()
            {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31447);
                if(result.isSupported)
                    return (FrescoTTNetFetcher.FetcherInterceptor) result.result;
                return new TTNetInterceptor();
            }

        });

    }

    // Clears the initialized flags so Lighten can be initialized again
    public static void resetLightenInitialized()
    {
        if(PatchProxy.proxy(new Object[0], null, patchRedirect, true, 31455).isSupported)
            return;
        Reflect.on("com.bytedance.lighten.core.Lighten").set("sInitialized", Boolean.valueOf(false));
        Reflect.on("com.bytedance.lighten.loader.FrescoImageLoaderDelegate").set("sInitialized", Boolean.valueOf(false));
    }

    public static void initLighten()
    {
        if(PatchProxy.proxy(new Object[0], null, patchRedirect, true, 31448).isSupported)
            return;
        // Only one scheduler, the shared OptimizedProfileAnimScheduler instance, is passed to
        // Lighten for animated images.
        List<AnimationFrameScheduler> preprocessors = new ArrayList<>();
        preprocessors.add(OptimizedProfileAnimScheduler.instance);

        ImageFetcherProvider imageFetcherProvider = ImageFetcherProvider.getInstance();

        // This directory comes from PictureCache, not from this class's getPictureCacheDir. It
        // serves as the main cache and as the base for three of the four custom disk caches.
        File dir = PictureCache.getPictureCacheDir();
        // The result falls between 10 MiB and 40 MiB, based on one eighth of the directory's free
        // space.
        long maxDiskCacheSize = getMaxDiskCacheSize(dir);
        String s = (new StringBuilder()).append("init: maxDiskCacheSize = ")
                .append(maxDiskCacheSize).toString();

        // RGB_565 keeps two bytes per pixel with no alpha channel. Debug builds get log level 2
        // and all other builds get 5.
        LightenConfig.Builder builder = LightenConfig.newBuilder(AppContextManager.INSTANCE.getApplicationContext())
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setLogLevel(AppContextManager.INSTANCE.isDebug() ? 2 : 5)
                .setImageComponent(new LightenImageComponent())
                .setCacheDir(dir)
                .setMainDiskCacheSize(maxDiskCacheSize)
                .setImageFetcherFactory(imageFetcherProvider)
                .setConverterFactory(new LightenRequestListener2())
                .setAnimationFrameSchedulers(preprocessors)
                .setImageMonitorListener((isSuccess, key, params) -> logResultWithKey(isSuccess, key, params))
                .setCustomDiskCacheDirs(createDiskCacheDirs(dir));
        // Called only after the builder is fully set up, so the flags are cleared immediately
        // before Lighten.init receives the new config.
        resetLightenInitialized();
        Lighten.init(builder.build());
    }

    public static File getPictureCacheDir() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 31452);
        if(result.isSupported)
            return (File)result.result;
        // A cached folder is returned without touching the context or storage again.
        if(pictureCacheDir != null)
        {
            return pictureCacheDir;
        }
        else
        {
            File file = AppContextManager.INSTANCE.getApplicationContext().getCacheDir();
            // Fallback order: app cache dir, then StorageUtils.getCacheDir with a storage strategy, then
            // VideoConfig.getCacheDir. That last one is used as-is, with no "picture" subfolder.
            // Emulated external storage prefers private storage; otherwise the SD card is
            // preferred.
            if(file == null)
            {
                StoragePreference strategy;
                if(Environment.isExternalStorageEmulated())
                    strategy = StoragePreference.PREFER_PRIVATE;
                else
                    strategy = StoragePreference.PREFER_SD_CARD;
                file = StorageUtils.getCacheDir(AppContextManager.INSTANCE.getApplicationContext(), strategy);
            }
            // Here both the app cache dir and StorageUtils gave null.
            if(file == null)
            {
                pictureCacheDir = VideoConfig.getCacheDir();
                return pictureCacheDir;
            } else
            {
                // The "picture" child folder is created, with any missing parents, when it does
                // not exist yet.
                file = new File(file, "picture");
                if(!file.exists())
                    file.mkdirs();
                (new StringBuilder()).append("private picture cache path:").append(file.getAbsolutePath()).toString();
                pictureCacheDir = file;
                return pictureCacheDir;
            }
        }
    }

    public static HashMap<String, CustomDiskCacheDir> createDiskCacheDirs(File cacheDir) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
            cacheDir
        }, null, patchRedirect, true, 31454);
        if(result.isSupported) {
            return (HashMap<String, CustomDiskCacheDir>)result.result;
        } else {
            // Returns four named entries. Three of them point at cacheDir and are told apart by
            // name, size cap or the encrypt flag.
            HashMap<String, CustomDiskCacheDir> diskCacheDirHashMap = new HashMap<>();

            CustomDiskCacheDir mainDir = new CustomDiskCacheDir();
            mainDir.setCustomCacheDir(cacheDir);
            // The main, private and encrypted caches each get the small size from
            // getMinDiskCacheSize, which is at most 10 MiB.
            mainDir.setCustomMaxCacheSize(getMinDiskCacheSize(cacheDir));
            diskCacheDirHashMap.put("im_fresco_cache", mainDir);

            CustomDiskCacheDir pictureDir = new CustomDiskCacheDir();
            // Unlike the other three entries, this one uses this class's picture folder, which can
            // differ from cacheDir.
            pictureDir.setCustomCacheDir(getPictureCacheDir());
            pictureDir.setCustomMaxCacheSize(getMinDiskCacheSize(cacheDir));
            diskCacheDirHashMap.put("im_private_fresco_cache", pictureDir);

            CustomDiskCacheDir encryptDir = new CustomDiskCacheDir();
            encryptDir.setCustomMaxCacheSize(getMinDiskCacheSize(cacheDir));
            encryptDir.setCustomCacheDir(cacheDir);
            // This entry shares the main entry's directory and size and differs only in the
            // encryption flag.
            encryptDir.setNeedEncrypt(true);
            diskCacheDirHashMap.put("im_encrypt_fresco_cache", encryptDir);

            CustomDiskCacheDir toolsDir = new CustomDiskCacheDir();
            toolsDir.setCustomCacheDir(cacheDir);
            // Only the tools cache gets the larger 10 to 40 MiB cap.
            toolsDir.setCustomMaxCacheSize(getMaxDiskCacheSize(cacheDir));
            diskCacheDirHashMap.put("tools_fresco_disk_cache", toolsDir);
            return diskCacheDirHashMap;
        }
    }

    public static long getMaxDiskCacheSize(File cacheDir) {
        // 41943040 bytes is 40 MiB, which is also the upper bound of the clamp below.
        long maxCacheSize = 41943040L;
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
            cacheDir
        }, null, patchRedirect, true, 31453);
        if(result.isSupported) {
            return ((Long)result.result).longValue();
        }
        // If external storage is not writable, or cacheDir is null, the result is the 40 MiB default.
        if(StorageUtils.isExternalStorageWritable()) {
            if(cacheDir != null) {
                // With a null cacheDir the 40 MiB default stays, and the clamp below leaves it at
                // 40 MiB.
                maxCacheSize = cacheDir.getFreeSpace() / 8L;
            }
            // Example: 200 MiB free gives 25 MiB, kept. 800 MiB free gives 100 MiB, cut to 40 MiB.
            // 40 MiB free gives 5 MiB, raised to 10 MiB.
            if(maxCacheSize > 41943040L) {
                maxCacheSize = 41943040L;
            } else if(maxCacheSize < 10485760L) {
                maxCacheSize = 10485760L;
            }
        } else {
            maxCacheSize = 41943040L;
        }
        return maxCacheSize;
    }

    public static long getMinDiskCacheSize(File cacheDir) {
        // 10485760 bytes is 10 MiB, which is the largest value this method returns outside the
        // proxy path.
        long size = 10485760L;
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
            cacheDir
        }, null, patchRedirect, true, 31449);
        if(result.isSupported) {
            return ((Long)result.result).longValue();
        }
        if(StorageUtils.isExternalStorageWritable()) {
            long maxCacheSize = 41943040L;
            if(cacheDir != null) {
                maxCacheSize = cacheDir.getFreeSpace() / 8L;
            }
            // Example: 40 MiB free gives 5 MiB, returned as is. 800 MiB free gives 100 MiB, so 10
            // MiB stays. 0 free gives 0. A null cacheDir keeps the 40 MiB placeholder, so the
            // result is 10 MiB.
            if(maxCacheSize <= 0L) {
                size = 0L;
            } else if (maxCacheSize < 10485760L) {
                size = maxCacheSize;
            }
        } else {
            // When external storage is not writable, the minimum-size caches get a zero cap.
            size = 0L;
        }
        return size;
    }

    public static void logResult(boolean isSuccess, JSONObject data) {
        // The boolean is boxed as a Byte, 1 or 0, so it can travel in the proxy's Object array.
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), data}, null, patchRedirect, true, 31450).isSupported) {
            return;
        }
        if (!isSuccess) {
            data.optInt("err_code");
        }
    }

    public static void logResultWithKey(boolean isSuccess, String key, JSONObject data) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), key, data}, null, patchRedirect, true, 31456).isSupported) {
        } else {
            // The key is not passed on. Only the success flag and data reach logResult.
            logResult(isSuccess, data);
        }
    }
}
