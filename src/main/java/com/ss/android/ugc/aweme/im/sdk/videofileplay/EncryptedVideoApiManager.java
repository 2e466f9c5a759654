/*
 * Resolves play information for a video identified by a tosKey. It serves the information from an
 * in-memory LRU cache while its encrypted URL is unexpired, and otherwise requests it from the
 * batch endpoint. getVideoPlayInfo chooses between cache and network. fetchAndCache chains
 * fetchVideoPlayInfo, whose VideoInfoExtractor step runs on a background executor, with
 * CachePutContinuation on the UI thread, which caches a non-null result and answers the callback.
 * The API client and the cache are created lazily and held in static state shared through
 * INSTANCE, and each method with a patch proxy check returns the proxy's outcome when it is marked
 * supported.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay;

import android.util.LruCache;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImHeaderInterceptor;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.BatchVideoInfo;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.BatchVideoInfoResponse;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.EncryptModel;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.VideoPlayInfo;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.VideoReqInfoItem;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.VideoReqInfoList;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.ss.android.ugc.aweme.framework.services.RetrofitFactory2;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EncryptedVideoApiManager {
    /**
     * Built on first use by getVideoApi; it stays null while no RetrofitFactory2 service is
     * available.
     */
    public static EncryptedVideoApi videoApi;
    /**
     * Creates the shared 100-entry cache through CacheFactory on the first getLruCache call.
     */
    public static final Lazy cacheLazy = LazyKt.lazy(EncryptedVideoApiManager.CacheFactory.INSTANCE);
    /**
     * Read from the app context once, when the class initializes.
     */
    public static final String BASE_URL = "https://" + AppContextManager.getApiHost().host + "/";

    public static final List<com.bytedance.retrofit2.intercept.Interceptor> retrofitInterceptors = new ArrayList<com.bytedance.retrofit2.intercept.Interceptor>();

    public static final EncryptedVideoApiManager INSTANCE;
    public static ChangeQuickRedirect patchRedirect;

    /**
     * On a cache hit with a present, unexpired encrypted URL, the callback runs synchronously on
     * the caller's thread. A miss, a missing URL or an expired one goes to fetchAndCache, whose
     * callback runs later on the UI thread. The callback may receive null when no info can be
     * obtained.
     */
    public final void getVideoPlayInfo(String tosKey, Function1<? super VideoPlayInfo, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{tosKey, callback}, this, patchRedirect, false, 29987).isSupported) {
            return;
        }
        ImLog.logInfo("EncryptedVideoApiManager", "tosKey is  " + tosKey);
        VideoPlayInfo cached = getLruCache().get(tosKey);
        if (cached == null) {
            ImLog.logInfo("EncryptedVideoApiManager", "cached is null fetch new ");
            fetchAndCache(tosKey, callback);
        } else {
            EncryptModel encryptedUrl = cached.encryptedUrl;
            if (encryptedUrl != null && !encryptedUrl.isExpired()) {
                ImLog.logInfo("EncryptedVideoApiManager", " not expired");
                callback.invoke(cached);
            } else {
                ImLog.logInfo("EncryptedVideoApiManager", "expired fetch new ");
                fetchAndCache(tosKey, callback);
            }
        }
    }

    private final void fetchAndCache(String tosKey, Function1<? super VideoPlayInfo, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{tosKey, callback}, this, patchRedirect, false, 29985).isSupported) {
            return;
        }
        // Without an API client the callback gets null at once, so the caller still gets an
        // answer.
        if (getVideoApi() != null) {
            Task<VideoPlayInfo> task = this.fetchVideoPlayInfo(tosKey);
            if (task != null) {
                // The continuation runs on the UI thread, so both the cache write and the callback
                // happen there.
                task.continueWith(new CachePutContinuation((Function1) callback, tosKey), Task.UI_THREAD_EXECUTOR);
            }
        } else {
            callback.invoke(null);
        }
    }

    public final Task<VideoPlayInfo> fetchVideoPlayInfo(String tosKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tosKey}, this, patchRedirect, false, 29984);
        if (result.isSupported) {
            return (Task) result.result;
        }
        Task<BatchVideoInfoResponse> task = this.requestBatchVideoInfo(tosKey, (Long) null);
        // Extraction runs on the background executor, and a null task from requestBatchVideoInfo
        // is passed on as null.
        return task != null ? task.continueWith(VideoInfoExtractor.INSTANCE, Task.BACKGROUND_EXECUTOR) : null;
    }

    public final Task<BatchVideoInfoResponse> requestBatchVideoInfo(String tosKey, Long messageId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tosKey, messageId}, this, patchRedirect, false, 29988);
        if (result.isSupported) {
            return (Task) result.result;
        }

        if (getVideoApi() == null) {
            return null;
        } else {
            // The batch body carries a single item built from messageId, tosKey and a fixed 2, so
            // only the first play info of the response is read.
            List list = CollectionsKt.listOf(new VideoReqInfoItem(messageId, tosKey, 2));
            EncryptedVideoApi api = getVideoApi();

            return api.getVideoInfoByNewApi(new VideoReqInfoList(list, false, 2, null));
        }
    }

    public static final EncryptedVideoApi getVideoApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29991);
        if (result.isSupported) {
            return (EncryptedVideoApi) result.result;
        }
        // If the factory service is missing, nothing is stored, so the next call tries again.
        if (videoApi == null) {
            RetrofitFactory2 retrofitFactory = ServiceLocator.getInstance().getService(RetrofitFactory2.class);
            if (retrofitFactory != null) {
                // The interceptor is added before createRetrofit so that the built client receives
                // it in its list.
                retrofitInterceptors.add(new ImHeaderInterceptor());
                videoApi = retrofitFactory
                        .createRetrofit(BASE_URL, retrofitInterceptors)
                        .a(EncryptedVideoApi.class);
            }

        }
        return videoApi;
    }

    /**
     * Static accessor that lets the nested CachePutContinuation reach the instance's cache through
     * INSTANCE.
     */
    public static final LruCache getCache(EncryptedVideoApiManager manager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager}, null, patchRedirect, true, 29990);
        if (result.isSupported) {
            return (LruCache) result.result;
        }
        return manager.getLruCache();
    }

    private final LruCache<String, VideoPlayInfo> getLruCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29986);
        if (result.isSupported) {
            return (LruCache) result.result;
        }

        return (LruCache) cacheLazy.getValue();
    }

    @Metadata
    public static final class CacheFactory extends Lambda<LruCache<String, VideoPlayInfo>> implements Function0<LruCache<String, VideoPlayInfo>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final EncryptedVideoApiManager.CacheFactory INSTANCE = new EncryptedVideoApiManager.CacheFactory();

        @Override
        public final LruCache<String, VideoPlayInfo> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29982);
            if (result.isSupported) {
                return (LruCache) result.result;
            }

            // Holds at most 100 entries; LruCache evicts the least recently used tosKey beyond
            // that.
            return new LruCache<>(100);
        }

        public CacheFactory() {
            super(0);
        }
    }

    @Metadata
    public static final class CachePutContinuation implements Continuation {
        public static ChangeQuickRedirect patchRedirect;
        public final Function1 callback;
        public final String key;

        @Override
        public Object then(Task task) {
            return handleResult(task);
        }

        public final Void handleResult(Task<VideoPlayInfo> task) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 29980);
            if (result.isSupported) {
                return (Void) result.result;
            }

            // Whenever no VideoPlayInfo arrives (a null task, a fault or a null result), the
            // callback gets null and nothing is cached.
            if (task != null && (!task.isFaulted() || task.getResult() != null)) {
                String cacheKey = this.key;

                ImLog.logInfo("EncryptedVideoApiManager", "put to cached tosKey " + cacheKey + " ");
                VideoPlayInfo it = task.getResult();
                if (it != null) {
                    // Only non-null results enter the cache, keyed by the constructor's tosKey,
                    // before the callback sees them.
                    getCache(INSTANCE).put(this.key, it);
                    this.callback.invoke(it);
                    if (it != null) {
                        return null;
                    }
                }

                this.callback.invoke((Object) null);
            } else {
                ImLog.logInfo("EncryptedVideoApiManager", " ");
                this.callback.invoke((Object) null);
            }

            return null;
        }

        public CachePutContinuation(Function1 callback, String key) {
            this.callback = callback;
            this.key = key;
        }
    }

    @Metadata
    public static final class VideoInfoExtractor implements Continuation {
        public static ChangeQuickRedirect patchRedirect;
        public static final EncryptedVideoApiManager.VideoInfoExtractor INSTANCE = new EncryptedVideoApiManager.VideoInfoExtractor();

        @Override
        public Object then(Task task) {
            return extractVideoInfo(task);
        }

        /**
         * A faulted task, a null response, missing batch info or a null list gives null. An empty
         * list makes get(0) throw, which bolts records as the task's error, so
         * CachePutContinuation passes null on.
         */
        public final VideoPlayInfo extractVideoInfo(Task<BatchVideoInfoResponse> task) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 29981);
            if (result.isSupported) {
                return (VideoPlayInfo) result.result;
            }
            if (task != null && !task.isFaulted() && task.getResult() != null) {
                BatchVideoInfo videoInfo = task.getResult().getBatchVideoInfo();
                return videoInfo != null && videoInfo.playInfos != null ? videoInfo.playInfos.get(0) : null;
            } else {
                return null;
            }
        }
    }

    static {
        // INSTANCE is set here, after cacheLazy, BASE_URL and retrofitInterceptors, which come
        // first in declaration order.
        EncryptedVideoApiManager instance = new EncryptedVideoApiManager();
        INSTANCE = instance;
    }
}
