/*
 * Wraps one lazily built PreloadDelegate behind the VideoPreloader interface. Most methods first
 * ask PatchProxy and return its result when supported; otherwise the body runs. The delegate comes
 * from a cached factory keyed by the loader type of the config's preloader experiment, and most
 * queries check its isReady, returning false, -1 or null when it is not. preload, setExtraParams
 * and start wrap work in PreloadTask objects that dispatch runs inline or posts to a background
 * handler thread when preload logging is on. start pushes the settings kept in the public fields
 * to the delegate.
 */
package com.ss.android.ugc.aweme.video.preload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.playerkit.PlayerHelper;
import com.ss.android.ugc.playerkit.model.SegmentList;
import com.ss.android.ugc.playerkit.model.Track;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.simapicommon.model.UrlModel2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPreloadManagerV2 implements VideoPreloader {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once from VideoPreloadManager2 at construction; getHandler and dispatch allow null, but
     * getPreloader reads its experiment without a check, so it must be non-null before the
     * delegate is first needed.
     */
    public final IVideoPreloadConfig config;
    /**
     * Filled from the delegate when it is created; getSource asks the delegate instead of reading
     * this field.
     */
    public String source;
    /**
     * Null until getPreloader builds it; nothing in this class resets it afterward, so the same
     * instance keeps being returned.
     */
    public PreloadDelegate preloader;
    /**
     * Created only by getHandler and only when preload logging is on, so it stays null otherwise.
     */
    public Handler handler;
    /**
     * Holds a map passed to setExtraParams while the delegate was not ready; start forwards it
     * whenever it is non-null.
     */
    public Map<String, String> extraParams;

    /**
     * Forwarded by start only when greater than zero, so the default 0 is never sent.
     */
    public int priority;
    /**
     * These string settings are forwarded by start only when non-empty; null or empty values are
     * not sent.
     */
    public String sessionId = null;
    public String userAgent = null;
    public String deviceId = null;
    public String appVersion = null;
    public String region = null;
    public String networkType = null;
    /**
     * Unlike the strings, always forwarded by start, so the default false reaches the delegate
     * even if never set.
     */
    public boolean autoPreload;
    /**
     * Built on first use by getDelegateFactory and then reused, so its per-loader-type delegate
     * cache persists.
     */
    public PreloadDelegateFactory delegateFactory;
    /**
     * Used as a bounded set of URIs whose preload reported success; values are always 0L, and
     * since sizeOf is not overridden each entry counts 1, so it holds up to 1048576 URIs before
     * evicting the least recently used.
     */
    public LruCache<String, Long> preloadedUris = new LruCache<String, Long>(1048576);

    public VideoPreloadManagerV2() {
        config = VideoPreloadManager2.getInstance().getConfig();
    }

    /**
     * Synchronized lazy creation so concurrent first callers share one factory.
     */
    private synchronized PreloadDelegateFactory getDelegateFactory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41072);
        if (result.isSupported) {
            return (PreloadDelegateFactory) result.result;
        }
        if (delegateFactory == null) {
            delegateFactory = createDelegateFactory();
        }
        return delegateFactory;
    }

    /**
     * Each call returns a new factory with its own empty cache. The factory looks up a delegate by
     * the loader type's key in DelegateProvider and stores it per LoaderType, so later requests
     * for that type return the same object and ignore the config argument; a null from the
     * provider is stored too and then keeps being returned.
     */
    public static PreloadDelegateFactory createDelegateFactory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41078);
        if (result.isSupported) {
            return (PreloadDelegateFactory) result.result;
        }
        return new PreloadDelegateFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Plain HashMap; the shown caller reaches createDelegate while holding the manager's
            // lock in getPreloader.
            public Map<LoaderType, PreloadDelegate> delegates;

            {
                delegates = new HashMap<>();
            }

            @Override
            public PreloadDelegate createDelegate(LoaderType loaderType, IVideoPreloadConfig config) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{loaderType, config}, this, changeQuickRedirect, false, 41042);
                if (result.isSupported) {
                    return (PreloadDelegate) result.result;
                }
                if (delegates.containsKey(loaderType)) {
                    return delegates.get(loaderType);
                }

                PreloadDelegate delegate = (PreloadDelegate) com.ss.android.ugc.aweme.delegate.provider.DelegateProvider.get(loaderType.key);

                delegates.put(loaderType, delegate);
                return delegate;
            }
        };
    }

    /**
     * Builds the delegate if needed and asks it directly, without the isReady check that other
     * queries use.
     */
    @Override
    public String getSource() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41062);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getPreloader().getSource();
    }

    /**
     * Returns null unless config is present and preload logging is on. The thread is started
     * before getLooper, which waits for a started thread's looper to be prepared, so the Handler
     * is bound to that background looper.
     */
    private synchronized Handler getHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41067);
        if (result.isSupported) {
            return (Handler) result.result;
        }

        if (handler == null && config != null && config.isPreloadLogging()) {
            final HandlerThread handlerThread = new HandlerThread("VideoPreloadHandlerThread");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            handler = new Handler(looper);
        }
        return handler;
    }

    /**
     * Double-checked creation: the unlocked read skips locking once the delegate exists, and the
     * second null test inside the lock keeps two racing callers from building two delegates.
     */
    private PreloadDelegate getPreloader() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41060);
        if (result.isSupported) {
            return (PreloadDelegate) result.result;
        }
        if (preloader != null) {
            return preloader;
        }
        synchronized (this) {
            if (preloader == null) {
                PreloaderExperiment preloaderExperiment = config.getPreloaderExperiment();
                preloader = getDelegateFactory().createDelegate(preloaderExperiment.getLoaderType(), config);
                source = preloader.getSource();
            }
        }
        return preloader;
    }

    // Posts the task to the handler thread when enabled, otherwise runs it inline.
    private boolean dispatch(final PreloadTask task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 41087);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // When the task is posted, the result is true and says nothing about the task; only the
        // inline path returns what doPreload returned.
        if (config != null && config.isPreloadLogging()) {
            if (getHandler() == null) {
                return true;
            }
            getHandler().post(task);
            return true;
        }
        return task.doPreload();
    }

    /**
     * Unlike the eight-argument preload, this path neither checks the play address nor calls start
     * or dispatch; it calls the delegate on the caller's thread and returns false when not ready.
     */
    @Override
    public boolean preload(final PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 41116);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getPreloader().isReady()) {

            // Missing hit bitrate and dash video id are filled from SessionManager by source id
            // before the delegate sees the item; values already present are kept, and a null item
            // is passed through unchanged.
            if (item != null && item.getHitBitrate() == null) {
                item.setHitBitrate(SessionManager.getInstance().getHitBitrate(item.getSourceId()));
            }
            if (item != null && TextUtils.isEmpty(item.getDashVideoId())) {
                item.setDashVideoId(SessionManager.getInstance().getDashVideoId(item.getSourceId()));
            }
            return getPreloader().preload(item);
        } else {
            return false;
        }
    }

    @Override
    public long getCachedSize(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 41094);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Returns -1 without asking the delegate when it is not ready.
        if (getPreloader().isReady()) {
            return getPreloader().getCachedSize(url);
        } else {
            return -1L;
        }
    }

    @Override
    public long getBitrateCachedSize(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 41109);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The item's bit-rated ratio URI is the cache key; a null item or a delegate that is not
        // ready gives -1.
        if (item != null && getPreloader().isReady()) {
            return getPreloader().getCachedSize(item.getBitRatedRatioUri());
        }
        return -1;
    }

    @Override
    public PreloadStats getPreloadStats(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 41081);
        if (result.isSupported) {
            return (PreloadStats) result.result;
        }
        // Null for a null item or a delegate that is not ready; otherwise whatever the delegate
        // returns, which is also null under the interface default.
        if (item == null || !getPreloader().isReady()) {
            return null;
        }
        PreloadStats stats = getPreloader().getPreloadStats(item);
        return stats;
    }

    @Override
    public List<SegmentList> getSegments(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 41115);
        if (result.isSupported) {
            return (List<SegmentList>) result.result;
        }
        // Readiness is checked through getPreloader and the call goes through
        // getPreloaderInstance, which returns the same delegate.
        if (getPreloader().isReady()) {
            return getPreloaderInstance().getSegments(item);
        } else {
            return null;
        }
    }

    @Override
    public List<Track> getTracks(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 41064);
        if (result.isSupported) {
            return (List<Track>) result.result;
        }
        if (getPreloader().isReady()) {
            return getPreloaderInstance().getTracks(item);
        } else {
            return null;
        }
    }

    @Override
    public long getPreloadedSize(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 41077);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Same -1 fallback as getCachedSize.
        if (getPreloader().isReady()) {
            return getPreloader().getPreloadedSize(key);
        } else {
            return -1;
        }
    }

    @Override
    public void addListener(PreloadListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 41066).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        // Forwarded only when the delegate already exists; this method never creates it, so a
        // listener passed earlier is not registered anywhere.
        if (preloader != null) {
            getPreloader().addListener(listener);
        }
    }

    @Override
    public void removeListener(PreloadListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 41096).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        // Same guard as addListener: without a delegate the call does nothing.
        if (preloader != null) {
            getPreloader().removeListener(listener);
        }
    }

    @Override
    public int getPreloadStatus(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 41123);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (getPreloader().isReady()) {

            // Fills the item the same way as single-item preload before querying; -1 means not
            // ready.
            if (item != null && item.getHitBitrate() == null) {
                item.setHitBitrate(SessionManager.getInstance().getHitBitrate(item.getSourceId()));
            }
            if (item != null && TextUtils.isEmpty(item.getDashVideoId())) {
                item.setDashVideoId(SessionManager.getInstance().getDashVideoId(item.getSourceId()));
            }

            return getPreloader().getPreloadStatus(item);
        } else {
            return -1;
        }
    }

    @Override
    public void cancel(PlayItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 41084).isSupported) {
            return;
        }

        // A cancel while not ready is dropped, not queued.
        if (getPreloader().isReady()) {
            getPreloader().cancel(item);
        }
    }

    @Override
    public void setExtraParams(final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 41058).isSupported) {
            return;
        }
        // When ready, the params go to the delegate through dispatch, possibly later on the
        // handler thread, and the field is left as it was; when not ready, the map is only stored
        // for start to forward.
        if (getPreloader().isReady()) {
            dispatch(new PreloadTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean doPreload() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41050);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    getPreloader().setExtraParams(params);
                    // The false result is discarded, since setExtraParams ignores what dispatch
                    // returns.
                    return false;
                }
            });
        } else {
            extraParams = params;
        }
    }

    @Override
    public Object invoke(PlayItem item, String methodName, String[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, methodName, args}, this, changeQuickRedirect, false, 41118);
        if (result.isSupported) {
            return result.result;
        }
        // start runs before every invoke, so init and the stored settings are pushed again each
        // time; no isReady check is made.
        start();
        return getPreloader().invoke(item, methodName, args);
    }

    /**
     * Public access to the delegate, creating it on first call.
     */
    public PreloadDelegate getPreloaderInstance() {
        return getPreloader();
    }

    /**
     * Runnable so dispatch can post it; run discards doPreload's result, which matters only when
     * dispatch calls doPreload inline. The private constructor limits subclasses to this class's
     * anonymous tasks.
     */
    public static abstract class PreloadTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PreloadTask() {
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41057).isSupported) {
                return;
            }
            doPreload();
        }

        public abstract boolean doPreload();
    }

    @Override
    public boolean isPreloaded(final PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 41069);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getPreloader().isReady()) {
            // Asks the delegate's isPreloaded directly; no preload is started by this query.
            return getPreloader().isPreloaded(item);
        } else {
            return false;
        }
    }

    @Override
    public boolean preload(final PlayItem item, int preloadPriority, final PreloadType preloadType, final PreloadDelegate.ImageUploadCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, Integer.valueOf(preloadPriority), preloadType, callback}, this, changeQuickRedirect, false, 41085);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Delegates with no item lists and zero counts, so preloadItems is still called, with null
        // lists.
        return preload(item, preloadPriority, preloadType, callback, null, 0, null, 0);
    }

    public boolean preload(final PlayItem item, final int preloadPriority, final PreloadType preloadType, final PreloadDelegate.ImageUploadCallback callback, final List<PlayItem> items1, final int size1, final List<PlayItem> items2, final int size2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, Integer.valueOf(preloadPriority), preloadType, callback, items1, Integer.valueOf(size1), items2, Integer.valueOf(size2)}, this, changeQuickRedirect, false, 41106);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // An invalid play address is rejected before the delegate is even created.
        if (!PlayerHelper.isValidPlayAddr(item)) {
            return false;
        }
        if (getPreloader().isReady()) {
            return dispatch(new PreloadTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean doPreload() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41043);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // init runs first either way; when this task runs on the handler thread, start
                    // posts its settings task behind this one, so those settings reach the
                    // delegate after this preload, while inline they are applied before it.
                    start();
                    // Negative priorities become 0: -3 gives 0, 5 stays 5.
                    int priority = Math.max(preloadPriority, 0);
                    boolean preloadResult = getPreloader().preload(item, priority, preloadType, callback);
                    // Both calls always run, even when the first fails.
                    boolean preloadItemResult = getPreloader().preloadItems(items1, size1, items2, size2);
                    // The item's URI is recorded when its own preload succeeds, even if the list
                    // preload fails.
                    if (preloadResult) {
                        preloadedUris.put(item.getUri(), 0L);
                    }
                    if (preloadItemResult) {
                        // List entries are recorded only when preloadItems succeeded, skipping
                        // null entries; both lists are handled the same way.
                        if (items1 != null && !items1.isEmpty()) {
                            for (UrlModel2 url : items1) {
                                if (url != null) {
                                    preloadedUris.put(url.getUri(), 0L);
                                }
                            }
                        }
                        if (items2 != null && !items2.isEmpty()) {
                            for (UrlModel2 url : items2) {
                                if (url != null) {
                                    preloadedUris.put(url.getUri(), 0L);
                                }
                            }
                        }
                    }
                    // True only if both succeeded: a successful item with a failed list preload
                    // gives false while the item's URI stays recorded.
                    return preloadResult && preloadItemResult;
                }
            });
        } else {
            return false;
        }
    }

    @Override
    public boolean start() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41101);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // init runs on the caller's thread on every call, with no readiness check; the settings
        // push is dispatched afterward.
        getPreloader().init();
        dispatch(new PreloadTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean doPreload() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41032);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Settings go only when set: a null map, priority 0 or below, and null or empty
                // strings are skipped.
                if (extraParams != null) {
                    getPreloader().setExtraParams(extraParams);
                }
                if (priority > 0) {
                    getPreloader().setPriority(priority);
                }
                if (!TextUtils.isEmpty(sessionId)) {
                    getPreloader().setSessionId(sessionId);
                }
                if (!TextUtils.isEmpty(userAgent)) {
                    getPreloader().setUserAgent(userAgent);
                }
                if (!TextUtils.isEmpty(deviceId)) {
                    getPreloader().setDeviceId(deviceId);
                }
                if (!TextUtils.isEmpty(appVersion)) {
                    getPreloader().setAppVersion(appVersion);
                }
                if (!TextUtils.isEmpty(region)) {
                    getPreloader().setRegion(region);
                }
                if (!TextUtils.isEmpty(networkType)) {
                    getPreloader().setNetworkType(networkType);
                }
                getPreloader().setAutoPreload(autoPreload);

                return false;
            }
        });
        // Always true, whatever init returned and whether the settings task was posted or run.
        return true;
    }
}
