/*
 * Preloads the video of a chat message so the player can start from cache. preloadVideo skips
 * videos that are local or already cached and messages whose status entry is true. Otherwise, on a
 * background task, it marks the message as in progress, checks the player's cache info and calls
 * prefetchVideo if the video is not fully cached. prefetchVideo asks EncryptedVideoApiManager for
 * play info by the video's tos key, and its callback passes the resolved play URL to preloadUrl,
 * which subclasses may override. The status map, keyed by the message uuid string, is the shared
 * state, and the paths that end the work set the entry back to false.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EncryptedContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.manager.NullCheckKt;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.EncryptedVideoApiManager;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.EncryptModel;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.VideoPlayInfo;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.engine.DataLoaderManager;
import com.ss.engine.PreloadItem;
import com.ss.engine.PreloadTaskListener;
import com.ss.engine.PreloadTaskStatus;
import com.ss.engine.SdkPlayer;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public class StoryVideoPreloadHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Companion.getInstance returns the single lazily created helper held in helperLazy.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Static, so it is shared by every caller. HelperFactory builds a base StoryVideoPreloadHelper
     * the first time getInstance runs.
     */
    public static final Lazy helperLazy = LazyKt.lazy(HelperFactory.INSTANCE);
    /**
     * A per-instance map from the message uuid string to true while work for that message is
     * running. StatusMapFactory builds it on the first getStatusMap call.
     */
    public final Lazy statusMapLazy = LazyKt.lazy(StatusMapFactory.INSTANCE);

    @Metadata
    public final static class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the patch proxy's result when the call is supported, and otherwise the lazily
         * created shared helper, which is the same object on every call.
         */
        public final StoryVideoPreloadHelper getInstance() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14322);
            return (StoryVideoPreloadHelper) (result.isSupported ? result.result : helperLazy.getValue());
        }
    }

    /**
     * Resolves the playable URL for the message's video and hands it to preloadUrl. The lookup is
     * asynchronous, so this method returns before the callback runs.
     */
    private final void prefetchVideo(final Message2 message, final VideoContent content) {
        if (PatchProxy.proxy(new Object[]{message, content}, this, changeQuickRedirect, false, 14332).isSupported) {
            return;
        }
        String str = "";
        EncryptedContent video = content.getVideo();
        final String cachedKey = message.getUuid().toString();
        EncryptedVideoApiManager encryptedVideoApiManager = EncryptedVideoApiManager.INSTANCE;
        // A missing video or tos key becomes an empty string, and that empty string is still sent
        // to getVideoPlayInfo.
        String url = video != null ? video.getTosKey(): null;
        if (url == null) {
            url = str;
        }

        @Metadata
        final class PrefetchCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object playInfo) {
                invoke((VideoPlayInfo) playInfo);
                return Unit.INSTANCE;
            }

            public final void invoke(VideoPlayInfo playInfo) {
                if (PatchProxy.proxy(new Object[]{playInfo}, this, changeQuickRedirect, false, 14324).isSupported) {
                    return;
                }
                // A null play info counts as a failure, and clearing the status lets a later
                // preloadVideo call start again.
                if (playInfo == null) {
                    ImLog.logError("StoryVideoPreloadHelper", "task " + cachedKey.hashCode() + " failed");
                    getStatusMap().put(cachedKey, false);
                    return;
                }
                EncryptModel encryptModel = playInfo.encryptedUrl;
                String playUrl = encryptModel != null ? encryptModel.getPlayUrl() : null;
                String curVideoUrl = playUrl != null ? playUrl : "";
                // Both the uuid and the encrypted play URL must be non-empty. If either is empty,
                // control falls through to clear the status and log the key and URL.
                if (message.getUuid().length() != 0) {
                    if (curVideoUrl.length() != 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("preload key is ");
                        sb.append(message.getUuid().hashCode());
                        sb.append(" curVideoUrl ");
                        sb.append(curVideoUrl);
                        ImLog.logInfo("StoryVideoPreloadHelper", sb.toString());
                        // The uuid itself is passed as the cache key, matching the status-map key
                        // used by preloadVideo. When this helper is a NetworkPreloadHelper,
                        // virtual dispatch sends the call to its preloadUrl.
                        StoryVideoPreloadHelper.this.preloadUrl(message, message.getUuid(), curVideoUrl, content);
                        return;
                    }
                }
                getStatusMap().put(cachedKey, false);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("doPrefetch videoUrl ail cachedKey ");
                sb2.append(message.getUuid());
                sb2.append(" curVideoUrl ");
                sb2.append(curVideoUrl);
                ImLog.logError("StoryVideoPreloadHelper", sb2.toString());
            }

            PrefetchCallback() {
                super(1);
            }
        }

        encryptedVideoApiManager.getVideoPlayInfo(url, new PrefetchCallback());
    }

    /**
     * Skips the message when it has a non-empty local video, is already marked player-cached, or
     * has a status entry of true. Otherwise it schedules the cache check and prefetch on a
     * background thread through Task.callInBackground.
     */
    public final void preloadVideo(final Message2 message, final VideoContent content) {
        if (PatchProxy.proxy(new Object[]{message, content}, this, changeQuickRedirect, false, 14330).isSupported) {
            return;
        }
        String str = "StoryVideoPreloadHelper";
        if (!(content.getLocalVideo() == null || content.getLocalVideo().length() == 0)) {
            ImLog.logInfo(str, "localVideo is " + content.getLocalVideo());
        } else if (content.getHasPlayerCached()) {
            ImLog.logInfo(str, "content.hasPlayerCached is true " + message.getUuid().hashCode());
        } else {
            final String cachedKey = message.getUuid().toString();
            // Only an entry equal to true causes a skip; a missing entry or false lets the work
            // start.
            if (NullCheckKt.isNotNull(getStatusMap().get(cachedKey)) && Intrinsics.areEqual(getStatusMap().get(cachedKey), true)) {
                ImLog.logInfo(str, "doing preload skip");
            } else {
                Task.callInBackground(new Callable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object call() {
                        checkCacheAndPrefetch();
                        return Unit.INSTANCE;
                    }

                    public final void checkCacheAndPrefetch() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14325).isSupported) {
                            return;
                        }
                        // marks the key as preloading so repeated calls are skipped
                        getStatusMap().put(cachedKey, true);
                        // Content counts as cached only when the engine reports a cached size
                        // above zero that equals the full size, for example cachedSize 500 and
                        // size 500. A null cache info leaves the flag as it was.
                        DataLoaderManager.CacheInfo cacheInfo = SdkPlayer.getEngineInfo(cachedKey);
                        if (cacheInfo != null) {
                            content.setHasPlayerCached(cacheInfo.cachedSize > 0L && cacheInfo.cachedSize == cacheInfo.size);
                        }
                        ImLog.logInfo("StoryVideoPreloadHelper", "content.hasPlayerCached value is " + content.getHasPlayerCached() + " ");
                        // When the video is not fully cached, the status stays true while
                        // prefetchVideo runs, and its callback or the preload listener clears it
                        // later.
                        if (!content.getHasPlayerCached()) {
                            ImLog.logInfo("StoryVideoPreloadHelper", "prefetch Video Url");
                            accessPrefetchVideo(StoryVideoPreloadHelper.this, message, content);
                        } else {
                            // When the video is fully cached there is nothing to load, so the
                            // status is cleared right away.
                            getStatusMap().put(cachedKey, false);
                        }
                    }
                });
            }
        }
    }

    /**
     * A static accessor that lets the anonymous Callable call the private prefetchVideo on the
     * given helper.
     */
    public static final void accessPrefetchVideo(StoryVideoPreloadHelper helper, Message2 message, VideoContent content) {
        if (PatchProxy.proxy(new Object[]{helper, message, content}, null, changeQuickRedirect, true, 14328).isSupported) {
            return;
        }
        helper.prefetchVideo(message, content);
    }

    /**
     * Queues one loader task with the fixed value 3145728 for url, keyed by the hash of the
     * message uuid written as a string. Its listener clears the status entry on states 2, 3 and 5,
     * and on state 2 only it also marks the content as player-cached.
     */
    public void preloadUrl(Message2 message, final String cachedKey, String url, final VideoContent content) {
        if (PatchProxy.proxy(new Object[]{message, cachedKey, url, content}, this, changeQuickRedirect, false, 14329).isSupported) {
            return;
        }
        PreloadItem videoModel = new PreloadItem(String.valueOf(message.getUuid().hashCode()), null, 3145728, new String[]{url});
        videoModel.listener = new PreloadTaskListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onStatusChanged(PreloadTaskStatus status) {
                if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 14323).isSupported) {
                    return;
                }
                ImLog.logInfo("StoryVideoPreloadHelper", "preload task status is " + status.state + " cachedKey is " + cachedKey.hashCode() + " ");
                if (status.state == 3 || status.state == 5) {
                    getStatusMap().put(cachedKey, false);
                } else if (status.state == 2) {
                    content.setHasPlayerCached(true);
                    getStatusMap().put(cachedKey, false);
                }
            }
        };
        DataLoaderManager.getInstance().addTask(videoModel);
    }

    /**
     * Every call on the same helper returns the same lazily built map.
     */
    public final ConcurrentHashMap<String, Boolean> getStatusMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14327);
        if (result.isSupported) {
            return (ConcurrentHashMap) result.result;
        }
        Lazy lazy = statusMapLazy;
        Object value = lazy.getValue();
        return (ConcurrentHashMap) value;
    }
}
