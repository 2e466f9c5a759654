/*
 * Wraps a Preloader that is created only when first needed. The constructor takes the preload
 * config from VideoPreloadManager2. The first call that needs the preloader builds it through a
 * factory keyed by the experiment's loader type and passes on any headers set earlier. Most
 * queries go straight to that preloader, while preload and getPreloadProgress first fill in a
 * PlayItem's hit bitrate and dash video id from SessionManager. Header changes and callback
 * preloads go through dispatchTask, which runs them on a background thread when preload logging is
 * on and on the caller's thread otherwise.
 */
package com.ss.android.ugc.aweme.video.preload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import com.ss.android.ugc.aweme.framework.services.ServiceProvider;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadState;
import com.ss.android.ugc.playerkit.PlayerHelper;
import com.ss.android.ugc.playerkit.model.BitrateInfo;
import com.ss.android.ugc.playerkit.model.SegmentList;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.simapicommon.model.UrlModel2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPreloadManager implements VideoPreloader {
    public Handler handler;
    public PreloaderFactory preloaderFactory;
    /**
     * Volatile so that the lock-free read at the start of ensurePreloader sees a reference that
     * was fully set inside the synchronized block.
     */
    public volatile Preloader preloader;
    /**
     * The preloader's session id, captured once when the preloader is created.
     */
    public String cacheKey;
    /**
     * Holds headers set before the preloader exists; ensurePreloader hands them to it at creation.
     * Later header changes go straight to the preloader instead.
     */
    public Map<String, String> headers;
    /**
     * ensurePreloader uses this without a null check, so the preloader can be built only when
     * VideoPreloadManager2 supplied a config.
     */
    public final IVideoPreloadConfig config;

    public VideoPreloadManager() {
        this.config = VideoPreloadManager2.getInstance().getConfig();
    }

    /**
     * Synchronized so the factory is made only once; ensurePreloader calls this while holding the
     * same lock, which also guards the factory's HashMap.
     */
    private synchronized PreloaderFactory getPreloaderFactory() {
        if (preloaderFactory == null) {
            preloaderFactory = createPreloaderFactory();
        }
        return preloaderFactory;
    }

    /**
     * Creates the thread only when preload logging is on, so the handler stays null otherwise. The
     * thread is started before getLooper, which waits until its looper exists.
     */
    private synchronized Handler ensureHandler() {
        if (handler == null && config != null && config.isPreloadLogging()) {
            HandlerThread handlerThread = new HandlerThread("VideoPreloadHandlerThread");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            handler = new Handler(looper);
        }
        return handler;
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the preloader is set, and the
     * second check inside the lock stops two threads from both building one.
     */
    private Preloader ensurePreloader() {
        if (preloader != null) {
            return preloader;
        }
        synchronized (this) {
            if (preloader == null) {
                Preloader created = getPreloaderFactory().create(config.getPreloaderExperiment().getLoaderType(), config);
                cacheKey = created.getSessionId();
                // Stored headers are applied before preloader is published, so no other thread can
                // see the preloader without them.
                if (headers != null) {
                    created.setHeaders(headers);
                }
                preloader = created;
            }
        }
        return preloader;
    }


    @Override
    public boolean isReady() {
        return ensurePreloader().isReady();
    }

    @Override
    public long getCachedBytes(String uri) {
        return ensurePreloader().getCachedBytes(uri);
    }

    @Override
    public long getCachedBitrateSize(PlayItem playItem) {
        // A null item returns -1 instead of reaching the preloader.
        if (playItem != null) {
            return ensurePreloader().getCachedBytes(playItem.getBitRatedRatioUri());
        }
        return -1;
    }

    @Override
    public String getProxyUrl(PlayItem playItem, String key, String[] urls) {
        // playItem is not passed on; only key and urls reach the preloader.
        return ensurePreloader().getProxyUrl(key, urls);
    }

    @Override
    public PreloadState getPreloadState(PlayItem playItem) {
        if (playItem != null) {
            return ensurePreloader().getPreloadState(playItem);
        }
        return null;
    }

    @Override
    public List<SegmentList> getMediaTracks(PlayItem playItem) {
        return getPreloader().getMediaTracks(playItem);
    }

    @Override
    public List<BitrateInfo> getBitrateOptions(PlayItem playItem) {
        return getPreloader().getBitrateOptions(playItem);
    }

    @Override
    public String getSessionId() {
        return ensurePreloader().getSessionId();
    }

    @Override
    public long getPreloadSize(String uri) {
        return ensurePreloader().getPreloadSize(uri);
    }

    @Override
    public void removeListener(PreloadListener listener) {
        if (listener == null) {
            return;
        }
        // isReady is called for its side effect of creating the preloader, which makes the null
        // check below pass when creation succeeds.
        isReady();
        if (preloader != null) {
            ensurePreloader().removeListener(listener);
        }
    }

    @Override
    public int getPreloadProgress(PlayItem playItem) {
        // Fills a missing hit bitrate and dash video id from SessionManager by source id, changing
        // the caller's PlayItem; preload does the same before it delegates.
        if (playItem != null && playItem.getHitBitrate() == null) {
            playItem.setHitBitrate(SessionManager.getInstance().getHitBitrate(playItem.getSourceId()));
        }
        if (playItem != null && TextUtils.isEmpty(playItem.getDashVideoId())) {
            playItem.setDashVideoId(SessionManager.getInstance().getDashVideoId(playItem.getSourceId()));
        }
        return ensurePreloader().getPreloadProgress(playItem);
    }

    @Override
    public void addListener(PreloadListener listener) {
        if (listener == null) {
            return;
        }
        isReady();
        if (preloader != null) {
            ensurePreloader().addListener(listener);
        }
    }

    @Override
    public void cancelPreload(PlayItem playItem) {
        ensurePreloader().cancelPreload(playItem);
    }

    @Override
    public Object callPreloader(PlayItem playItem, String methodName, String[] args) {
        return ensurePreloader().callPreloader(playItem, methodName, args);
    }

    @Override
    public boolean isPreloaded(PlayItem playItem) {
        // Asks the preloader directly; no preload is started by this query.
        return ensurePreloader().isPreloaded(playItem);
    }

    @Override
    public void setHeaders(final Map<String, String> headers) {
        // With preload logging on, this runs later on the handler thread. The lock makes the null
        // check and the store happen together with ensurePreloader's creation step, so headers are
        // either stored for creation or set on the existing preloader, never both.
        dispatchTask(new PreloadTask() {
            @Override
            public boolean execute() {
                synchronized (VideoPreloadManager.this) {
                    if (preloader == null) {
                        VideoPreloadManager.this.headers = headers;
                    } else {
                        preloaderOf(VideoPreloadManager.this).setHeaders(headers);
                    }
                }
                // setHeaders ignores the task's return value.
                return false;
            }
        });
    }

    @Override
    public boolean preloadWithCallback(PlayItem playItem, int maxSize, PreloadType preloadType,
                                       Preloader.Callback preloadCallback) {
        // Passes no stream or container lists: nulls with size 0.
        return preloadSources(playItem, maxSize, preloadType, preloadCallback, null, 0, null, 0);
    }

    public Preloader getPreloader() {
        return ensurePreloader();
    }

    public static Preloader preloaderOf(VideoPreloadManager videoPreloadManager) {
        return videoPreloadManager.ensurePreloader();
    }

    /**
     * With logging on, the result is always true, because the task has not run yet; with logging
     * off, the result is the value of execute.
     */
    private boolean dispatchTask(PreloadTask preloadTask) {
        if (config != null && config.isPreloadLogging()) {
            if (ensureHandler() == null) {
                return true;
            }
            ensureHandler().post(preloadTask);
            return true;
        } else {
            return preloadTask.execute();
        }
    }

    @Override
    public boolean preload(PlayItem playItem) {
        if (playItem != null && playItem.getHitBitrate() == null) {
            playItem.setHitBitrate(SessionManager.getInstance().getHitBitrate(playItem.getSourceId()));
        }
        if (playItem != null && TextUtils.isEmpty(playItem.getDashVideoId())) {
            playItem.setDashVideoId(SessionManager.getInstance().getDashVideoId(playItem.getSourceId()));
        }
        return ensurePreloader().preload(playItem);
    }

    public boolean preloadSources(PlayItem playItem, int maxSize, PreloadType preloadType,
                                  Preloader.Callback preloadCallback, List<PlayItem> streamItems,
                                  int maxAudioSize, List<PlayItem> containerItems, int maxContainerSize) {
        // An invalid play address is rejected before any task is dispatched, so nothing is
        // preloaded or cached.
        if (!PlayerHelper.isValidPlayAddr(playItem)) {
            return false;
        }
        return dispatchTask(new PreloadTask() {
            @Override
            public boolean execute() {
                // Creates the preloader if needed, since on the handler thread this task may be
                // the first thing to need it.
                isReady();
                // A negative maxSize is clamped to 0; for example, -5 becomes 0, while 300 stays
                // 300.
                boolean preloadResult = preloaderOf(VideoPreloadManager.this).preloadWithCallback(playItem,
                        Math.max(maxSize, 0), preloadType, preloadCallback);
                // The lists are preloaded even if the single item failed, because both results are
                // computed before anything is cached.
                boolean listsResult = preloaderOf(VideoPreloadManager.this)
                        .preloadLists(streamItems, maxAudioSize, containerItems, maxContainerSize);
                // URIs are stored with the value 0L.
                if (preloadResult) {
                    uriCache.put(playItem.getUri(), 0L);
                }
                // List URIs are cached only when preloadLists succeeded as a whole, and null
                // entries are skipped.
                if (listsResult) {
                    if (streamItems != null && !streamItems.isEmpty()) {
                        for (UrlModel2 model: streamItems) {
                            if (model != null) {
                                uriCache.put(model.getUri(), 0L);
                            }
                        }
                    }
                    if (containerItems != null && !containerItems.isEmpty()) {
                        for (UrlModel2 model: containerItems) {
                            if (model != null) {
                                uriCache.put(model.getUri(), 0L);
                            }
                        }
                    }
                }
                // True only when both the item and the lists preloaded.
                return preloadResult && listsResult;
            }
        });
    }

    /**
     * Holds up to 1<<20 = 1,048,576 URIs, each counted as size 1, and evicts the least recently
     * used ones beyond that.
     */
    public LruCache<String, Long> uriCache = new LruCache<>(1<<20);
    /**
     * Makes a task both a Runnable, so it can be posted to the handler (run drops the result), and
     * something dispatchTask can execute inline and return the result of. The private constructor
     * limits subclasses to code inside VideoPreloadManager.
     */
    public abstract static class PreloadTask implements Runnable {
        private PreloadTask() {
        }

        @Override
        public void run() {
            execute();
        }

        public abstract boolean execute();
    }

    /**
     * Each factory keeps one Preloader per LoaderType, so repeated create calls for a type return
     * the same instance, and a new factory starts with an empty map.
     */
    public static PreloaderFactory createPreloaderFactory() {
        return new PreloaderFactory() {
            public Map<LoaderType, Preloader> preloaders = new HashMap<>();
            @Override
            public Preloader create(LoaderType type, IVideoPreloadConfig config) {
                if (preloaders.containsKey(type)) {
                    return preloaders.get(type);
                }
                // The service registered under type.value must be a Preloader, or this cast throws
                // ClassCastException. It is primed with isReady before it is cached.
                Preloader preloader = (Preloader) ServiceProvider.getService(type.value);
                preloader.isReady();
                preloaders.put(type, preloader);
                return preloader;
            }
        };
    }
}
