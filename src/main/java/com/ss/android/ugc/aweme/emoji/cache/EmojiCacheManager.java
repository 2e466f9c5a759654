/*
 * Keeps the user's X-emoji list in three places: an in-memory field, a per-user serialized file,
 * and a LiveData that callers observe. refresh posts the in-memory list if there is one. Otherwise
 * it reads the file on a background thread, stores and posts that result on the UI thread, and
 * starts a network fetch once the last fetch time is older than the configured interval. A
 * successful fetch saves the first tab icon URL to settings, is stored and posted on the UI thread
 * when nothing is cached or a refresh was forced, and is then written to the file. File reads and
 * writes share one read-write lock.
 */
package com.ss.android.ugc.aweme.emoji.cache;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.emoji.userx.UserXEmojiIcon;
import com.ss.android.ugc.aweme.emoji.userx.XEmojiRawData;
import com.ss.android.ugc.aweme.emoji.userx.XEmojiResponse;
import com.ss.android.ugc.aweme.emoji.userx.XEmojiResponseMapper;
import com.ss.android.ugc.aweme.emoji.utils.EmojiAccount;
import com.ss.android.ugc.aweme.emoji.utils.EmojiService;
import com.ss.android.ugc.aweme.emoji.utils.EmojiSettings;
import com.ss.android.ugc.aweme.emoji.utils.FileHelperKt;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiSettingsHolder;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@Metadata
public final class EmojiCacheManager {
    public static ChangeQuickRedirect patchRedirect;
    public static final EmojiCacheManager INSTANCE = new EmojiCacheManager();
    /**
     * Taken for reading by readCachedList and for writing by writeCache, so a file write cannot
     * interleave with a read; both run on background tasks.
     */
    public static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * The single stream observed through observeXEmojis; postToLiveData uses postValue, so it may
     * be fed from any thread.
     */
    public static final MutableLiveData<XEmojiRawData> liveData = new MutableLiveData<>();
    /**
     * In-memory copy; null means nothing has been loaded or clearCache dropped it.
     * loadCachedOrFetch, NetworkFetchHandler and EmojiListPage.updateEmojis all read it.
     */
    public static XEmojiRawData cachedXEmojis;

    /**
     * Callable that fetchFromNetwork runs on the background executor; it yields the list read from
     * disk, or null when the read fails or finds nothing.
     */
    @Metadata
    public static final class CachedListLoader<V> implements Callable {
        public static ChangeQuickRedirect patchRedirect;
        public static final CachedListLoader INSTANCE = new CachedListLoader<>();

        public final XEmojiRawData getCachedList() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6778);
            if (proxy.isSupported) {
                return (XEmojiRawData) proxy.result;
            }
            return EmojiCacheManager.loadCachedList(EmojiCacheManager.INSTANCE);
        }

        @Override
        public Object call() {
            return getCachedList();
        }
    }

    /**
     * Continuation that fetchFromNetwork runs on the UI thread after the disk read. A non-null
     * result replaces the memory copy and is posted; the staleness check then runs whatever the
     * read returned.
     */
    @Metadata
    public static final class CacheResultHandler<TTaskResult, TContinuationResult> implements Continuation {
        public static ChangeQuickRedirect patchRedirect;
        public static final CacheResultHandler INSTANCE = new CacheResultHandler<>();

        public final Void handleCacheResult(Task<XEmojiRawData> task) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 6779);
            if (proxy.isSupported) {
                return (Void) proxy.result;
            }
            if (task != null) {
                XEmojiRawData rawData = task.getResult();
                if (rawData != null) {
                    EmojiCacheManager.setXEmojisCache(EmojiCacheManager.INSTANCE, rawData);
                    EmojiCacheManager.publishXEmojis(EmojiCacheManager.INSTANCE, rawData);
                }
            }
            // Runs even when the disk gave data, so a list read from disk still triggers a fetch
            // once the interval has passed. With nothing on disk, the memory copy stays null and
            // the later network result will be published.
            if (EmojiCacheManager.isCacheStale(EmojiCacheManager.INSTANCE)) {
                // Mask 1 makes fetchXEmojis$default ignore the passed flag and use false, so this
                // fetch only replaces data if nothing is cached when the result arrives.
                EmojiCacheManager.fetchXEmojis$default(EmojiCacheManager.INSTANCE, false, 1, null);
            }
            return null;
        }

        @Override
        public Object then(Task task) {
            return handleCacheResult(task);
        }
    }

    /**
     * Continuation that fetchXEmojis runs on the background executor over the service task;
     * forceRefresh decides whether a result may overwrite data already in memory.
     */
    @Metadata
    public static final class NetworkFetchHandler<TTaskResult, TContinuationResult> implements Continuation {
        public static ChangeQuickRedirect patchRedirect;
        public final boolean forceRefresh;

        /**
         * Only a completed task with status_code 0 is used. Any exception along the way drops the
         * whole response silently. In that case nothing is stored, published or written.
         */
        public final void handleNetworkResult(Task<XEmojiResponse> task) {
            if (PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 6781).isSupported) {
                return;
            }
            if (task != null && task.isCompleted()) {
                try {
                    XEmojiResponse response = task.getResult();
                    if (response != null && response.status_code == 0) {
                        final XEmojiRawData rawData = XEmojiResponseMapper.toRawData(response);
                        // Only the first entry of the icon's URL list is saved. A missing icon,
                        // URL model or entry, or an empty list, leaves the previously stored URL
                        // in place, and EmojiListPage.getIconUrl keeps returning it.
                        UserXEmojiIcon tabIcon = rawData.getTabIcon();
                        if (tabIcon != null) {
                            UrlModel iconUrl = tabIcon.getIconUrl();
                            if (iconUrl != null) {
                                List<String> urlList = iconUrl.getUrlList();
                                if (urlList != null && !urlList.isEmpty()) {
                                    String str = urlList.get(0);
                                    if (str != null) {
                                        EmojiSettings.getInstance().setXEmojiTabIconUrl(str);
                                    }
                                }
                            }
                        }
                        // Publish on the UI thread unless data is already shown and no refresh was forced
                        Task.call(new Callable() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public Object call() {
                                publishIfNeeded();
                                return Unit.INSTANCE;
                            }

                            public final void publishIfNeeded() {
                                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6780).isSupported) {
                                    return;
                                }
                                // Checked on the UI thread when the task runs, not when the
                                // response arrived. If the disk handler stored data in between, a
                                // non-forced result is neither stored nor posted, though it is
                                // still written to disk below.
                                if (EmojiCacheManager.getCachedXEmojis(EmojiCacheManager.INSTANCE) == null
                                        || NetworkFetchHandler.this.forceRefresh) {
                                    EmojiCacheManager.setXEmojisCache(EmojiCacheManager.INSTANCE, rawData);
                                    EmojiCacheManager.publishXEmojis(EmojiCacheManager.INSTANCE, rawData);
                                }
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                        // Runs on the background thread right after scheduling the UI task,
                        // without waiting for it. The write happens even when publishing is
                        // skipped, so the next disk read returns this newer list.
                        EmojiCacheManager.writeXEmojisCache(EmojiCacheManager.INSTANCE, rawData);
                    }
                } catch (Exception unused) {
                }
            }
        }

        @Override
        public Object then(Task task) {
            handleNetworkResult(task);
            return Unit.INSTANCE;
        }

        public NetworkFetchHandler(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }
    }

    /**
     * Adapts LiveData change events to a Kotlin function: each value is cast to XEmojiRawData and
     * handed to the callback as is.
     */
    @Metadata
    public static final class LiveDataObserver<T> implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        public final Function1 callback;
        public final LifecycleOwner lifecycleOwner;

        public final void notifyCallback(XEmojiRawData xEmojiRawData) {
            if (PatchProxy.proxy(new Object[]{xEmojiRawData}, this, patchRedirect, false, 6782).isSupported) {
                return;
            }
            this.callback.invoke(xEmojiRawData);
        }

        @Override
        public void onChanged(Object value) {
            notifyCallback((XEmojiRawData) value);
        }

        public LiveDataObserver(LifecycleOwner lifecycleOwner, Function1 callback) {
            this.lifecycleOwner = lifecycleOwner;
            this.callback = callback;
        }
    }

    public final XEmojiRawData getCachedXEmojis() {
        return cachedXEmojis;
    }

    /**
     * A memory hit is posted without any staleness check, so no network fetch starts while a
     * memory copy exists. A miss goes through the disk read, which decides whether to fetch. After
     * clearCache, refresh therefore reads the disk again.
     */
    private final void loadCachedOrFetch() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6798).isSupported) {
            XEmojiRawData xEmojiRawData = cachedXEmojis;
            if (xEmojiRawData != null) {
                postToLiveData(xEmojiRawData);
            } else {
                fetchFromNetwork();
            }
        }
    }

    // Reads the disk cache in the background, then handles the result on the UI thread
    private final void fetchFromNetwork() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6785).isSupported) {
            Task.call(CachedListLoader.INSTANCE, Task.BACKGROUND_EXECUTOR).continueWith(CacheResultHandler.INSTANCE, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * listReqInterval is in seconds and is scaled by 1000L to compare with a millisecond
     * difference; the long literal keeps the product from overflowing int. Example: an interval of
     * 300 means expired only when more than 300000 ms have passed, and exactly 300000 is not
     * expired.
     */
    private final boolean isCacheExpired() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6790);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (System.currentTimeMillis() - EmojiSettings.getInstance().getLastXEmojiFetchTime()
                > XmojiSettingsHolder.instance.getSettings().listReqInterval * 1000L) {
            return true;
        }
        return false;
    }

    /**
     * Appending the current user id gives each account its own cache file.
     */
    private final String getCacheKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6795);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "XEMOJIS" + EmojiAccount.getCurrentUserId();
    }

    /**
     * Returns element 0 of the stored list, or null. Any Throwable while reading, such as a
     * missing or unreadable file, is swallowed and also yields null.
     */
    private final XEmojiRawData readCachedList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6784);
        if (proxy.isSupported) {
            return (XEmojiRawData) proxy.result;
        }
        XEmojiRawData xEmojiRawData = null;
        try {
            cacheLock.readLock().lock();
            List readSerializableList = FileHelperKt.readSerializableList(getCacheKey(), XEmojiRawData.class);
            if (readSerializableList != null) {
                xEmojiRawData = (XEmojiRawData) readSerializableList.get(0);
            }
        } catch (Throwable unused) {
        }
        cacheLock.readLock().unlock();
        return xEmojiRawData;
    }

    /**
     * Drops only the memory copy; the file and the LiveData's current value stay as they are.
     */
    public final void clearCache() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6789).isSupported) {
            setCachedXEmojis(null);
        }
    }

    /**
     * Public entry point for loading; it posts the memory copy or goes to disk and possibly the
     * network.
     */
    public final void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6796).isSupported) {
            loadCachedOrFetch();
        }
    }

    private final void setCachedXEmojis(XEmojiRawData xEmojiRawData) {
        cachedXEmojis = xEmojiRawData;
    }

    /**
     * Static forwarders used by the nested handler classes. This one ignores its argument and
     * reads the static field; the others below call the matching private method on the passed
     * instance.
     */
    public static final XEmojiRawData getCachedXEmojis(EmojiCacheManager emojiCacheManager) {
        return cachedXEmojis;
    }

    public static final XEmojiRawData loadCachedList(EmojiCacheManager emojiCacheManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiCacheManager}, null, patchRedirect, true, 6794);
        if (proxy.isSupported) {
            return (XEmojiRawData) proxy.result;
        }
        return emojiCacheManager.readCachedList();
    }

    private final void postToLiveData(XEmojiRawData xEmojiRawData) {
        if (!PatchProxy.proxy(new Object[]{xEmojiRawData}, this, patchRedirect, false, 6787).isSupported) {
            liveData.postValue(xEmojiRawData);
        }
    }

    public static final boolean isCacheStale(EmojiCacheManager emojiCacheManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiCacheManager}, null, patchRedirect, true, 6793);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return emojiCacheManager.isCacheExpired();
    }

    /**
     * Wraps the single list in a one-element list because the file helper stores lists;
     * readCachedList takes element 0 back out. Write failures are swallowed, leaving the previous
     * file content.
     */
    private final void writeCache(XEmojiRawData xEmojiRawData) {
        if (!PatchProxy.proxy(new Object[]{xEmojiRawData}, this, patchRedirect, false, 6786).isSupported) {
            try {
                cacheLock.writeLock().lock();
                FileHelperKt.writeSerializableList(getCacheKey(), CollectionsKt.listOf(xEmojiRawData));
            } catch (Throwable unused) {
            }
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * The service task's result is handled off the UI thread by NetworkFetchHandler; only its
     * UI-thread step touches the memory copy and the LiveData.
     */
    public final void fetchXEmojis(boolean forceRefresh) {
        if (!PatchProxy.proxy(new Object[]{new Byte(forceRefresh ? (byte) 1 : 0)}, this, patchRedirect, false, 6791).isSupported) {
            EmojiService.getInstance().getAllXEmojis(88).continueWith(new NetworkFetchHandler(forceRefresh), Task.BACKGROUND_EXECUTOR);
        }
    }

    public static final void publishXEmojis(EmojiCacheManager emojiCacheManager, XEmojiRawData xEmojiRawData) {
        if (!PatchProxy.proxy(new Object[]{emojiCacheManager, xEmojiRawData}, null, patchRedirect, true, 6783).isSupported) {
            emojiCacheManager.postToLiveData(xEmojiRawData);
        }
    }

    public static final void writeXEmojisCache(EmojiCacheManager emojiCacheManager, XEmojiRawData xEmojiRawData) {
        if (!PatchProxy.proxy(new Object[]{emojiCacheManager, xEmojiRawData}, null, patchRedirect, true, 6788).isSupported) {
            emojiCacheManager.writeCache(xEmojiRawData);
        }
    }

    public static final void setXEmojisCache(EmojiCacheManager emojiCacheManager, XEmojiRawData xEmojiRawData) {
        if (!PatchProxy.proxy(new Object[]{emojiCacheManager, xEmojiRawData}, null, patchRedirect, true, 6792).isSupported) {
            emojiCacheManager.setCachedXEmojis(xEmojiRawData);
        }
    }

    /**
     * removeObservers clears every observer tied to that owner before adding the new one, so
     * calling again with the same context replaces the earlier callback. When no LifecycleOwner is
     * found for the context, nothing is registered. LiveData delivers its latest value to the new
     * observer once the owner is active.
     */
    public final void observeXEmojis(Context context, Function1<? super XEmojiRawData, Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{context, callback}, this, patchRedirect, false, 6797).isSupported) {
            LifecycleOwner owner = EmojiAccount.getLifecycleOwner(context);
            if (owner != null) {
                liveData.removeObservers(owner);
                liveData.observe(owner, new LiveDataObserver(owner, callback));
            }
        }
    }

    // Default-argument bridge: bit 0 of the mask means forceRefresh was omitted
    public static void fetchXEmojis$default(EmojiCacheManager emojiCacheManager, boolean forceRefresh, int mask, Object obj) {
        if (!PatchProxy.proxy(new Object[]{emojiCacheManager, new Byte(forceRefresh ? (byte) 1 : 0), new Integer(mask), obj}, null, patchRedirect, true, 6799).isSupported) {
            // Example: the disk handler calls this with (false, 1, null); bit 0 is set, so
            // fetchXEmojis(false) runs whatever flag was passed.
            if ((mask & 1) != 0) {
                forceRefresh = false;
            }
            emojiCacheManager.fetchXEmojis(forceRefresh);
        }
    }
}
