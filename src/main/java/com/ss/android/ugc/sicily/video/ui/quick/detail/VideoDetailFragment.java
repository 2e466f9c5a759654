/*
 * Supplies tracking values for a video detail page from its arguments, its extras and a per-video
 * cache. getEnterFrom, getTabName and getTrafficSource read string arguments, and getTrafficSource
 * compares the current item id with source_sid. getImprId prefers the impr_id argument. Otherwise
 * it asks IExtraCacheService for the log pb stored under the item id and getCacheKey, a key that
 * CacheKeyInitializer builds once from the extras.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.cache_api.IExtraCacheService;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 简介: 视频播放详情页
 */
@Metadata
public class VideoDetailFragment extends BaseDetailFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Metadata
    final class CacheKeyInitializer extends Lambda<String> implements Function0<String> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CacheKeyInitializer() {
            super(0);
        }

        @Override
        public final String invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68404);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            String shareKey = VideoDetailFragment.getExtraValue(VideoDetailFragment.this, "video_share_key");
            if (shareKey == null) {
                String diffKey = VideoDetailFragment.getExtraValue(VideoDetailFragment.this, "video_diff_key");
                if (diffKey == null) {
                    return "video_detail";
                }
                shareKey = "video_inner_" + diffKey;
            }
            return shareKey != null ? shareKey : "video_detail";
        }
    }

    @Metadata
    final class PlayerViewModelInitializer extends Lambda<VideoPlayerViewModel> implements Function0<VideoPlayerViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PlayerViewModelInitializer() {
            super(0);
        }

        @Override
        public final VideoPlayerViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68405);
            return proxy.isSupported ? (VideoPlayerViewModel) proxy.result : VideoDetailFragment.getComponentOf(VideoDetailFragment.this).getViewModel(VideoPlayerViewModel.class);
        }
    }

    public String getEnterFrom() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68408);
        return proxy.isSupported ? (String) proxy.result : getStringArgument("enter_from");
    }

    public String getTabName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68413);
        return proxy.isSupported ? (String) proxy.result : getStringArgument("tab_name");
    }

    public String getTrafficSource() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68415);
        // Returns outflow when the current id equals the source_sid argument and inflow otherwise.
        // Two nulls also count as equal, so outflow is returned when there is neither a current
        // item nor a source_sid.
        return proxy.isSupported ? (String) proxy.result : Intrinsics.areEqual((Object) getSicilyId(), (Object) getStringArgument("source_sid")) ? "outflow" : "inflow";
    }

    public String getImprId() {
        boolean isIdEmpty;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68410);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String stringArgument = getStringArgument("impr_id");
        // A null or empty impr_id argument falls through to the cache lookup.
        if (stringArgument != null && stringArgument.length() != 0) {
            return stringArgument;
        }
        // Fall back to the log pb cached for this video
        String sicilyId = getSicilyId();
        if (sicilyId == null || sicilyId.length() == 0) {
            isIdEmpty = true;
        } else {
            isIdEmpty = false;
        }
        String imprId = null;
        // The cache is skipped when the id is null or empty, or when the cache key is empty, which
        // only happens when video_share_key is present but empty; the method then returns null.
        if (!isIdEmpty && getCacheKey().length() > 0) {
            // A missing log pb also leaves the result null.
            LogPbStruct logPb = IExtraCacheService.Companion.getInstance().getLogPb(sicilyId, getCacheKey());
            if (logPb != null) {
                imprId = logPb.getImprId();
            }
        }
        return imprId;
    }

    public static final ViewModelHolder getComponentOf(VideoDetailFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68416);
        return proxy.isSupported ? (ViewModelHolder) proxy.result : fragment.getHelper();
    }

    public static final String getExtraValue(VideoDetailFragment fragment, String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment, key}, null, changeQuickRedirect, true, 68407);
        return proxy.isSupported ? (String) proxy.result : fragment.getStringExtra(key);
    }

    public final String getCacheKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68406);
        return proxy.isSupported ? (String) proxy.result : (String) this.cacheKeyLazy.getValue();
    }

    public final Lazy logViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlayerViewModelInitializer());
    /**
     * CacheKeyInitializer runs on the first getCacheKey call, so the extras are read at that point
     * and the key is kept for later calls.
     */
    public final Lazy cacheKeyLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CacheKeyInitializer());
}
