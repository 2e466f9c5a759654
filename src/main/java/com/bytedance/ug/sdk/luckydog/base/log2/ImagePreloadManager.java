/*
 * Downloads images by URL into a folder under the app's files directory and reports the local path
 * back on the main thread. buildImageUrl turns a URL into a string that serves as both the cache
 * key and the file name. downloadImage tries a remembered path, then an existing non-empty file,
 * and only then fetches, using loadingKeys to keep one fetch per key. preloadImage and
 * loadImageAsync defer their work through runAfterInit and post results through a main-looper
 * handler; loadImageAsync first tries the SDK resource cache.
 */
package com.bytedance.ug.sdk.luckydog.base.log2;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.utility.m;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 根据 url 预加载图片
 */
public class ImagePreloadManager implements WeakHandler.IHandler {

    private static final String TAG = "ImagePreloadManager";
    public static final String picDir;
    public static volatile ImagePreloadManager instance;
    /**
     * Remembers key to local path for files found or downloaded in this process; it is consulted
     * first, and the file is still rechecked on disk.
     */
    public final Map<String, String> urlToPath;
    /**
     * Keys with a fetch in progress, mapped to their target path. While a key is here, a second
     * fetch for it returns null and an existing file for it counts as incomplete.
     */
    public final Map<String, String> loadingKeys;
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread; handleMsg
     * stays empty because only post is used.
     */
    public final WeakHandler handler;

    public ImagePreloadManager() {
        handler = new WeakHandler(Looper.getMainLooper(), this);
        urlToPath = new HashMap<>();
        loadingKeys = new ConcurrentHashMap<>();
    }

    public static ImagePreloadManager getInstance() {
        if (instance == null) {
            synchronized (ImagePreloadManager.class) {
                if (instance == null) {
                    instance = new ImagePreloadManager();
                }
            }
        }
        return instance;
    }

    static {
        // Resolved once at class load. If the SDK context is not set yet, filesDir stays null and
        // new File(null, name) gives a path relative to the working directory.
        File filesDir = null;
        if (SdkConfigManager.getInstance().getContext() == null) {
            filesDir = null;
        } else {
            filesDir = SdkConfigManager.getInstance().getContext().getFilesDir();
        }
        File dir = new File(filesDir, "luckydog_native_pic");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Ensures picDir ends with one '/', so picDir + filename forms a path;
        // '/x/luckydog_native_pic' becomes '/x/luckydog_native_pic/'.
        picDir = dir.getAbsolutePath() + (dir.getAbsolutePath().charAt(dir.getAbsolutePath().length() - 1) == '/' ? "" : "/");
    }

    private Uri parseUri(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return null;
        }
        // Any throw is mapped to null, like empty input, so callers need only the null check.
        try {
            return Uri.parse(urlStr);
        } catch (Throwable e) {
            return null;
        }
    }

    public String buildImageUrl(String urlStr) {
        Uri uri = parseUri(urlStr);
        if (uri == null) {
            return null;
        }

        Uri.Builder builder = uri.buildUpon();
        builder.authority("cdn.example");
        builder.scheme("https");
        urlStr = builder.toString();
        urlStr = com.bytedance.common.utility.e.b(urlStr);
        return urlStr;
    }

    /**
     * Downloads the image in the background and reports the local path on the main thread.
     *
     * @param urlString
     * @param callback
     */
    public void preloadImage(final String urlString, final Callback callback) {
        SdkConfigManager.getInstance().runAfterInit(new Runnable() {
            @Override
            public void run() {
                // A null key, from an empty or unparsable URL, skips the download and ends in
                // onFailure; force=true means skipDownload below is always false.
                final String key = buildImageUrl(urlString);
                final String imagePath = key == null ? null : downloadImage(key, urlString, true);
                LuckyDogLogger.debug(TAG, "downloadImage, key= " + key + ", imagePath= " + imagePath);
                // An empty or null path reports onFailure, otherwise onSuccess; a null callback is
                // tolerated on both branches.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(imagePath)) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        } else {
                            if (callback != null) {
                                callback.onSuccess(imagePath);
                            }
                        }
                    }
                });
            }
        });
    }

    public void loadImageAsync(final String url, final boolean loadFromLocalCache, final Callback callback) {
        SdkConfigManager.getInstance().runAfterInit(new Runnable() {
            @Override
            public void run() {
                // 从 luckydog 的缓存路径中获取
                if (loadFromLocalCache) {
                    // On a cache hit the path is delivered on the main thread and nothing is
                    // downloaded; a miss, or loadFromLocalCache false, falls through to
                    // preloadImage.
                    String path = ResourceLoader.loadResourcePath(url);
                    if (!TextUtils.isEmpty(path)) {
                        final String imagePath = path;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(imagePath);
                                }
                            }
                        });
                        return;
                    }
                }
                // preloadImage queues its own runAfterInit job, so this path defers the work a
                // second time.
                preloadImage(url, callback);
            }
        });
    }


    /**
     * 下载图片
     */
    public String downloadImage(String key, String url, boolean force) {
        // Order of checks: the remembered path for key, then a non-empty file at picDir + filename
        // that isn't mid-download, then a fetch. It returns the path if a file ends up there, else
        // null.
        String path = urlToPath.get(key);
        if (path != null && new File(path).isFile()) {
            LuckyDogLogger.debug(TAG, "loadImage, url: " + url + ", already downloaded: " + path);
            return path;
        }
        // Rebuilt from url, so it equals key when called from preloadImage, which derives key the
        // same way.
        String filename = buildImageUrl(url);
        String picPath = picDir + filename;
        File file = new File(picPath);
        // A zero-length file, or one whose key is still loading, is treated as incomplete and
        // fetched again.
        if (file.exists() && file.isFile() && loadingKeys.get(key) == null && file.length() > 0) {
            urlToPath.put(key, picPath);
            LuckyDogLogger.debug(TAG, "loadImage, url: " + url + ", file exist: " + picPath);
            return picPath;
        }
        Context context = SdkConfigManager.getInstance().getContext();
        // unless forced, the download depends on the network state
        boolean skipDownload = !force && m.a(context);
        if (!skipDownload) {
            // If another fetch for this key is already running, this returns null at once instead
            // of waiting for it.
            if (loadingKeys.get(key) != null) {
                return null;
            }
            loadingKeys.put(key, picPath);
            try {
                boolean ret = RetrofitUtils.a(1024 * 1024 * 4, url, picDir, null, filename, null, url.hashCode() + "", null, null, null, null);
                LuckyDogLogger.debug(TAG, "loadImage, url: " + url + ", picDir: " + picDir + ", download result: " + ret);
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (Throwable throwable) {
                if (throwable instanceof OutOfMemoryError) {
                    System.gc();
                }
                return null;
            } finally {
                // Always clears the in-progress mark, so a failed fetch doesn't block later
                // attempts for this key.
                loadingKeys.remove(key);
            }
        }
        file = new File(picPath);

        // The result depends only on whether a file now exists at picPath; the boolean from
        // RetrofitUtils.a is only logged.
        return !file.isFile() ? null : picPath;
    }

    @Override
    public void handleMsg(Message msg) {
    }

    public interface Callback {
        void onFailure();

        void onSuccess(String path);
    }
}
