/*
 * Loads the trending emoji list for the logged-in user, keeps it in memory and in a per-user file
 * cache, and passes results on to the registered EmojiListCallback listeners. loadEmojis either
 * starts a network request or reads the cache. A network response is parsed and cached on a
 * background thread and then delivered on the UI thread, while a cache read runs in the background
 * and is delivered the same way. The loaded flag and loadState track request progress and let a
 * failed load be retried. The class also offers a null-padded list from EmojiSettings and trimming
 * to 88 entries.
 */
package com.ss.android.ugc.aweme.emoji.page.trending;

import bolts.Task;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.common.utility.m;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.page.EmojiListCallback;
import com.ss.android.ugc.aweme.emoji.utils.EmojiAccount;
import com.ss.android.ugc.aweme.emoji.utils.EmojiService;
import com.ss.android.ugc.aweme.emoji.utils.EmojiSettings;
import com.ss.android.ugc.aweme.emoji.utils.FileHelperKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmojiCacheManager implements EmojiListCallback {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Lazily created singleton; see getInstance.
     */
    public static EmojiCacheManager instance;
    /**
     * Set when a forced request starts, and cleared only when a request that hit an error returns
     * empty, which sends the next load to the network again.
     */
    public boolean loaded;
    /**
     * In-memory copy, filled from the file cache on demand or by parseResponse when caching.
     */
    public List<EmojiModel> cachedEmojis;
    public List<EmojiListCallback> listeners = new ArrayList<>();
    /**
     * Starts at 0 for each request, and parseResponse sets 1 on a bad response or exception.
     * onRemoteLoaded then sets 3 when any list, fresh or cached, came back, or 2 when the list is
     * empty and no error was flagged.
     */
    public int loadState;
    /**
     * Double-checked locking: the unlocked null check avoids taking the lock on every call, and
     * the second check inside the lock stops two threads from each creating an instance.
     */
    public static EmojiCacheManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object)null, quickRedirect, true, 6083);
        if (proxyResult.isSupported) {
            return (EmojiCacheManager) proxyResult.result;
        } else {
            if (instance == null) {
                synchronized(EmojiCacheManager.class) {
                    if (instance == null) {
                        instance = new EmojiCacheManager();
                    }
                }
            }

            return instance;
        }
    }

    private String getCacheKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6082);
        // The key includes the current user id, so each account reads and writes its own cache
        // entry.
        return proxyResult.isSupported ? (String)proxyResult.result : "GIF_EMOJIS" + EmojiAccount.getCurrentUserId();
    }

    private List getCachedEmojis() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6075);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            // Memory is used when non-empty; otherwise whatever the file read returns is kept in
            // cachedEmojis and returned.
            return !CollectionUtils.isEmpty(cachedEmojis) ? cachedEmojis : (this.cachedEmojis = FileHelperKt.readSerializableList(this.getCacheKey(), EmojiModel.class));
        }
    }

    public void loadEmojis() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6084).isSupported && isEnabled()) {
            // The first load goes to the network when m.b(...) returns true. Once loaded, or when
            // that check fails, the cache is read on a background thread and delivered to
            // listeners on the UI thread.
            if (!this.loaded && m.b(AppContextManager.INSTANCE.getApplicationContext())) {
                this.requestEmojis(false);
            } else {
                Task.call(() -> {
                    return this.getCachedEmojis();
                }, Task.BACKGROUND_EXECUTOR).continueWith((task) -> {
                    return this.onLocalLoaded(task);
                }, Task.UI_THREAD_EXECUTOR);
            }

        }
    }

    /**
     * refreshCache becomes the refresh flag, and forceUpdate is always true here, so loaded is set
     * and the response is written to the file cache.
     */
    public void requestEmojis(boolean refreshCache) {
        if (!PatchProxy.proxy(new Object[]{refreshCache ? (byte)1 : 0}, this, quickRedirect, false, 6073).isSupported) {
            this.requestTrendingEmojis(refreshCache, true, "", "");
        }
    }

    public void removeListener(EmojiListCallback listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 6074).isSupported) {
            if (isEnabled()) {
                this.listeners.remove(listener);
            }
        }
    }

    /**
     * Runs on the UI thread after parseResponse.
     */
    private Void onRemoteLoaded(Task task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 6085);
        if (proxyResult.isSupported) {
            return (Void) proxyResult.result;
        } else {
            List emojis = task != null && task.isCompleted() ? (List)task.getResult() : null;
            if (CollectionUtils.isEmpty(emojis)) {
                // An empty list after an error clears loaded, so the next loadEmojis requests
                // again instead of reading the cache.
                if (this.loadState == 1) {
                    this.loaded = false;
                } else {
                    this.loadState = 2;
                }
            } else {
                this.loadState = 3;
            }

            // Listeners are notified even when the list is empty or null.
            onEmojisLoaded(emojis);
            return null;
        }
    }

    /**
     * The manager implements the callback itself and relays each result to every listener in
     * registration order.
     */
    @Override
    public void onEmojisLoaded(List<EmojiModel> emojis) {
        if (!PatchProxy.proxy(new Object[]{emojis}, this, quickRedirect, false, 6086).isSupported) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                EmojiListCallback listener = (EmojiListCallback)iterator.next();
                listener.onEmojisLoaded(emojis);
            }

        }
    }

    private Void onLocalLoaded(Task task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 6079);
        if (proxyResult.isSupported) {
            return (Void)proxyResult.result;
        }
        // The cached list, possibly empty, goes to listeners like a network result, while
        // loadState is left as it is.
        this.onEmojisLoaded((List)task.getResult());
        return null;
    }

    /**
     * Appends nulls to the list getEmojis returned until it reaches size; for example, 5 emojis
     * and size 8 append 3 nulls. A list already at least size long comes back unchanged.
     */
    public static List getLocalEmojis(int size) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(size)}, (Object)null, quickRedirect, true, 6072);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            List emojis = EmojiSettings.getInstance().getEmojis();
            if (!emojis.isEmpty() && emojis.size() >= size) {
                return emojis;
            } else {
                // Pad with empty slots up to the requested size
                int count = size - emojis.size();

                for(int i = 0; i < count; ++i) {
                    emojis.add((Object)null);
                }

                return emojis;
            }
        }
    }

    /**
     * Runs getLocalEmojis on the background executor and yields its padded list.
     */
    public Task<List<EmojiModel>> fetchEmojis(int size) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(size)}, this, quickRedirect, false, 6080);
        return proxyResult.isSupported ? (Task)proxyResult.result : Task.call(() -> {
            return getLocalEmojis(size);
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Caps the list at 88 entries with subList, a view backed by the input, so 100 entries give
     * the first 88. Null or shorter lists pass through unchanged.
     */
    public List<EmojiModel> trimToLimit(List<EmojiModel> emojis) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{emojis}, this, quickRedirect, false, 6081);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            return (List)(emojis != null && emojis.size() > 88 ? emojis.subList(0, 88) : emojis);
        }
    }

    /**
     * A listener that is already registered is ignored, so it is notified only once per result.
     */
    public void addListener(EmojiListCallback listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 6076).isSupported) {
            if (isEnabled()) {
                if (!this.listeners.contains(listener)) {
                    this.listeners.add(listener);
                }
            }
        }
    }

    /**
     * Runs on the background executor. The response is accepted only when it is non-null, has
     * status_code 0 and has emoticon_data. Each sticker then gets the response's log_pb, and the
     * list is written to the file cache when cache is true.
     */
    private List parseResponse(boolean cache, Task task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cache ? (byte)1 : 0, task}, this, quickRedirect, false, 6078);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            List emojis = null;
            if (task != null && task.isCompleted()) {
                try {
                    EmojiResponse response = (EmojiResponse)task.getResult();
                    if (response != null && response.status_code == 0 && response.emoticonData != null) {
                        if (!CollectionUtils.isEmpty(response.emoticonData.stickers)) {
                            emojis = response.emoticonData.stickers;
                            Iterator iterator = emojis.iterator();

                            while(iterator.hasNext()) {
                                EmojiModel emojiModel = (EmojiModel)iterator.next();
                                emojiModel.setLogPb(response.logPb);
                            }

                            if (cache) {
                                FileHelperKt.writeSerializableList(this.getCacheKey(), emojis);
                            }
                        }
                    } else {
                        // A missing response, a non-zero status or absent data flags an error.
                        // Status 0 with no stickers does not, and leaves emojis null for the
                        // fallback below.
                        this.loadState = 1;
                    }
                } catch (Exception e) {
                    this.loadState = 1;
                    e.printStackTrace();
                }
            }

            // Fall back to the locally cached list
            if (CollectionUtils.isEmpty(emojis)) {
                emojis = FileHelperKt.readSerializableList(this.getCacheKey(), EmojiModel.class);
            }

            // With cache true, the memory copy is replaced by the result, including a fallback
            // read.
            if (cache) {
                this.cachedEmojis = emojis;
            }

            return emojis;
        }
    }

    /**
     * Does nothing unless the user is logged in and either refresh is set or nothing has loaded
     * yet. Passes logPb and eventType through to getTrendingEmojis, parses on the background
     * executor and delivers on the UI thread.
     */
    public void requestTrendingEmojis(boolean refresh, final boolean forceUpdate, String logPb, String eventType) {
        if (!PatchProxy.proxy(new Object[]{refresh ? (byte)1 : 0, forceUpdate ? (byte)1 : 0, logPb, eventType}, this, quickRedirect, false, 6077).isSupported) {
            if (EmojiAccount.isLoggedIn() && this.isEnabled() && (refresh || !this.loaded)) {
                // loaded is set before the request returns, so a loadEmojis call in the meantime
                // reads the cache instead of requesting again.
                if (forceUpdate) {
                    this.loaded = true;
                }

                this.loadState = 0;
                EmojiService.getInstance().getTrendingEmojis(0, 80, logPb, eventType).continueWith((task) -> {
                    return this.parseResponse(forceUpdate, task);
                }, Task.BACKGROUND_EXECUTOR).continueWith((task) -> {
                    return this.onRemoteLoaded(task);
                }, Task.UI_THREAD_EXECUTOR);
            }

        }
    }

    /**
     * Always true, so every isEnabled guard in this class passes.
     */
    public static boolean isEnabled() {
        return true;
    }
}
