/*
 * Implements MusicPreloadService on top of VideoCachePreloader and the ProxyServer disk cache.
 * initProxy builds a 100 MB DiskLruCache in the app's cache directory, initializes ProxyServer
 * with it, and then starts the preloader. Callers' finish and progress listeners are never
 * registered directly. Each one is wrapped, the caller's object is stored as a key in a lazily
 * created concurrent map with its wrapper as the value, and the wrapper is what gets registered,
 * so a later removal can find that same wrapper. createMusicPreloaderServicebyMonsterPlugin
 * returns the service found by lookup if there is one, and otherwise a process-wide cached
 * instance.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.aweme.video.preload.DownloadFinishListener;
import com.ss.android.ugc.aweme.video.preload.DownloadProgressListener;
import com.ss.android.ugc.aweme.video.preload.VideoCachePreloader;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.MusicPreloadService;
import com.ralvotix.proxyserver.DiskLruCache;
import com.ralvotix.proxyserver.ProxyServer;
import com.ralvotix.proxyserver.ProxyTask;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@Metadata
public final class MusicPreloaderServiceImpl implements MusicPreloadService {
    /**
     * Built on first access by ProgressListenerMapInitializer. It maps each caller's progress
     * function to the ProgressListenerWrapper registered for it.
     */
    public final Lazy progressListenerMap$delegate = LazyKt.lazy(ProgressListenerMapInitializer.INSTANCE);

    /**
     * Built on first access by FinishListenerMapInitializer. It maps each caller's finish listener
     * to the FinishListenerWrapper registered on the preloader.
     */
    public final Lazy finishListenrMap$delegate = LazyKt.lazy(FinishListenerMapInitializer.INSTANCE);

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ConcurrentHashMap<Function3<String, Long, Long, Unit>, Function3<String, Long, Long, Unit>> getProgressListenerMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57677);
        if (proxy.isSupported) {
            return (ConcurrentHashMap) proxy.result;
        }
        return (ConcurrentHashMap) this.progressListenerMap$delegate.getValue();
    }

    public final ConcurrentHashMap<DownloadFinishListener, DownloadFinishListener> getFinishListenrMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57672);
        if (proxy.isSupported) {
            return (ConcurrentHashMap) proxy.result;
        }
        return (ConcurrentHashMap) this.finishListenrMap$delegate.getValue();
    }

    /**
     * Any IOException is printed and whatever cache exists at that point is returned. If the
     * constructor throws, cache is still null and null goes on to ProxyServer.init.
     */
    private final DiskLruCache initDiskLruCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57673);
        if (proxy.isSupported) {
            return (DiskLruCache) proxy.result;
        }
        File file = null;
        DiskLruCache cache = null;
        try {
            file = AppInfo2.instance.getContext().getCacheDir();
            cache = new DiskLruCache(file);
            // 100 MB
            cache.setMaxSize(104857600L);
            return cache;
        } catch (IOException e) {
            e.printStackTrace();
            return cache;
        }
    }

    @Override
    public void initProxy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57675).isSupported) {
            return;
        }
        // The cache is built first because ProxyServer.init takes it. The preloader is started
        // last, after the proxy has been set up.
        DiskLruCache initDiskLruCache = initDiskLruCache();
        ProxyServer.init(initDiskLruCache, AppInfo2.instance.getContext());
        VideoCachePreloader.getInstance().start();
    }

    @Metadata
    public static final class ProgressListenerWrapper implements Function3 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Function3 $listener;

        public void reportProgress(String key, long current, long total) {
            if (PatchProxy.proxy(new Object[]{key, Long.valueOf(current), Long.valueOf(total)}, this, changeQuickRedirect, false, 57671).isSupported) {
                return;
            }
            this.$listener.invoke(key, current, total);
        }

        public ProgressListenerWrapper(Function3 listener) {
            this.$listener = listener;
        }

        @Override
        public Object invoke(Object key, Object current, Object total) {
            // Number.longValue accepts any boxed numeric type, so an Integer 5 becomes 5L. An
            // argument that is not a Number throws ClassCastException.
            reportProgress((String) key, ((Number) current).longValue(), ((Number) total).longValue());
            return Unit.INSTANCE;
        }
    }

    @Metadata
    public static final class FinishListenerWrapper implements DownloadFinishListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DownloadFinishListener $listener;

        public FinishListenerWrapper(DownloadFinishListener listener) {
            this.$listener = listener;
        }

        @Override
        public void onTaskFinished(ProxyTask task, int code, String message) {
            if (PatchProxy.proxy(new Object[]{task, Integer.valueOf(code), message}, this, changeQuickRedirect, false, 57669).isSupported) {
                return;
            }
            this.$listener.onTaskFinished(task, code, message);
        }

        @Override
        public void onFinished(String key, int code, String message) {
            if (PatchProxy.proxy(new Object[]{key, Integer.valueOf(code), message}, this, changeQuickRedirect, false, 57670).isSupported) {
                return;
            }
            this.$listener.onFinished(key, code, message);
        }
    }


    /**
     * Prefers the service that ServiceLookup returns. Otherwise it creates one
     * MusicPreloaderServiceImpl under a lock on the MusicPreloadService class, checking the cached
     * field both before and inside the lock so that a thread waiting on the lock does not build a
     * second instance.
     */
    public static MusicPreloadService createMusicPreloaderServicebyMonsterPlugin(boolean checkPlugin) {
        Object service = ServiceLookup.getService(MusicPreloadService.class, checkPlugin);
        if (service != null) {
            return (MusicPreloadService) service;
        }
        if (ServiceLookup.cachedMusicPreloadService == null) {
            synchronized (MusicPreloadService.class) {
                if (ServiceLookup.cachedMusicPreloadService == null) {
                    ServiceLookup.cachedMusicPreloadService = new MusicPreloaderServiceImpl();
                }
            }
        }
        return (MusicPreloaderServiceImpl) ServiceLookup.cachedMusicPreloadService;
    }

    @Override
    public void removeDownloadFinishListener(DownloadFinishListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 57678).isSupported) {
            return;
        }
        // Removing the caller's key returns the exact wrapper that was registered. An unknown or
        // already removed listener yields null, and nothing is unregistered.
        DownloadFinishListener remove = getFinishListenrMap().remove(listener);
        if (remove != null) {
            VideoCachePreloader.getInstance().removeFinishListener(remove);
        }
    }

    @Override
    public void removeDownloadProgressListener(Function3<? super String, ? super Long, ? super Long, Unit> listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 57676).isSupported) {
            return;
        }
        // Removal wraps the stored wrapper in a new ProgressListenerAdapter, mirroring how it was
        // added. When the listener was never stored, null is passed to removeProgressListener.
        Function3 remove = getProgressListenerMap().remove(listener);
        DownloadProgressListener progressListener = null;
        if (remove != null) {
            progressListener = new ProgressListenerAdapter(remove);
        }
        VideoCachePreloader.getInstance().removeProgressListener(progressListener);
    }

    @Override
    public void setDownloadFinishListener(DownloadFinishListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 57679).isSupported) {
            return;
        }
        // A second call with the same listener overwrites its map entry with a new wrapper, so a
        // later remove unregisters only the newest wrapper.
        FinishListenerWrapper finishListenerWrapper = new FinishListenerWrapper(listener);
        getFinishListenrMap().put(listener, finishListenerWrapper);
        VideoCachePreloader.getInstance().addFinishListener(finishListenerWrapper);
    }

    @Override
    public void setDownloadProgressListener(Function3<? super String, ? super Long, ? super Long, Unit> listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 57674).isSupported) {
            return;
        }
        // The caller's function is the key and the wrapper is the value. The wrapper is then
        // wrapped again in a ProgressListenerAdapter, because the preloader works with
        // DownloadProgressListener objects.
        ProgressListenerWrapper progressListenerWrapper = new ProgressListenerWrapper(listener);
        getProgressListenerMap().put((Function3) listener, progressListenerWrapper);
        VideoCachePreloader.getInstance().addProgressListener(new ProgressListenerAdapter(progressListenerWrapper));
    }
}
