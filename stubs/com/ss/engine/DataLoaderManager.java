// Stand-in for the engine SDK's native media data loader, which fetches media ahead of the
// players into its disk cache. The stand-in keeps the settings and listeners it is given and the
// preload entries asked for (key and size); it fetches nothing itself, and reports as cached what
// the app's proxy cache holds under a key.
package com.ss.engine;

import android.content.Context;

import com.ralvotix.proxyserver.ProxyServer;
import com.ss.engine.model.cameraUnitClient;
import com.ss.mediakit.medialoader.LoaderListener;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class DataLoaderManager {
    private static final DataLoaderManager INSTANCE = new DataLoaderManager();

    /**
     * What the loader holds of one key: the bytes asked for and the bytes cached.
     */
    public static class CacheInfo {
        public final String key;
        public final long size;
        public final long cachedSize;

        public CacheInfo(String key, long size, long cachedSize) {
            this.key = key;
            this.size = size;
            this.cachedSize = cachedSize;
        }
    }

    private final ConcurrentHashMap<String, Long> entries = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, Integer> intValues = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, Long> longValues = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, String> stringValues = new ConcurrentHashMap<>();
    private volatile Context context;
    private volatile boolean running;
    private volatile String tag;
    private volatile DataLoaderListener loaderListener;
    private volatile LoaderListener mediaLoaderListener;
    private volatile LoaderCallbackHandler callbackHandler;
    private volatile LoaderEventListener loaderEventListener;
    private volatile SpeedPredictorAdapter speedPredictor;

    public static DataLoaderManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Starts the loader; it needs the context first.
     */
    public void start() throws Exception {
        if (context == null) {
            throw new IllegalStateException("data loader has no context");
        }
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    public void setLoaderListener(DataLoaderListener listener) {
        this.loaderListener = listener;
    }

    public void setMediaLoaderListener(LoaderListener listener) {
        this.mediaLoaderListener = listener;
    }

    public void setCallbackHandler(LoaderCallbackHandler handler) {
        this.callbackHandler = handler;
    }

    public void setLoaderEventListener(LoaderEventListener listener) {
        this.loaderEventListener = listener;
    }

    public void setSpeedPredictor(SpeedPredictorAdapter adapter) {
        this.speedPredictor = adapter;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void preload(String key, String videoId, String url, long size) {
        addEntry(key, size);
    }

    public void preloadUrls(String key, String videoId, String[] urls, long size, String extra) {
        addEntry(key, size);
    }

    /**
     * Keeps the task's entry as preloadUrls does. As the stand-in fetches nothing, the task ends at
     * once: succeeded when the proxy cache already holds bytes under its key, failed otherwise.
     */
    public void addTask(PreloadItem item) {
        addEntry(item.key, item.preloadSize);
        if (item.listener != null) {
            item.listener.onStatusChanged(new PreloadTaskStatus(item.key,
                    getCachedBytes(item.key) > 0 ? PreloadTaskStatus.SUCCEEDED : PreloadTaskStatus.FAILED));
        }
    }

    /**
     * A model has no single key; nothing is kept for it.
     */
    public void preloadModel(cameraUnitClient model, Resolution resolution, long size) {
    }

    private void addEntry(String key, long size) {
        if (key != null) {
            entries.put(key, size);
        }
    }

    public void removeByKey(String key) {
        if (key != null) {
            entries.remove(key);
        }
    }

    public CacheInfo getCacheInfo(String key) {
        return key != null && entries.containsKey(key) ? new CacheInfo(key, entries.get(key), getCachedBytes(key)) : null;
    }

    /**
     * The bytes asked for under key, 0 when it was not asked for.
     */
    public long getEntrySize(String key) {
        Long size = key != null ? entries.get(key) : null;
        return size != null ? size : 0L;
    }

    public long getCacheSize(String key) {
        return getCachedBytes(key);
    }

    public long getCachedBytes(String key) {
        File file = ProxyServer.getInstance().getCachedFile(key);
        return file != null ? file.length() : 0L;
    }

    public long getLongValue(String key) {
        return getEntrySize(key);
    }

    public void setIntValue(int key, int value) {
        intValues.put(key, value);
    }

    public void setLongValue(int key, long value) {
        longValues.put(key, value);
    }

    public void setStringValue(int key, String value) {
        if (value == null) {
            stringValues.remove(key);
        } else {
            stringValues.put(key, value);
        }
    }
}
