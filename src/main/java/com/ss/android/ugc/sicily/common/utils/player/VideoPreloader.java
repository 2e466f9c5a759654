/*
 * Drives video preloading for feed items. It registers and removes preload listeners on
 * PreloadRegistry, turns a SicilyStruct into a PlayItem, and either preloads that item or, in
 * cancelPreload, dispatches by feed type. toPreloadModel is the shared conversion step: it picks a
 * play address, tags it with pass-region parameters when it is the main address, and converts it
 * with PlayerModelConverter. In cancelPreload, video items go to the SimKit cache manager with a
 * position, image items cancel their registry preload, and other types do nothing.
 */
package com.ss.android.ugc.sicily.common.utils.player;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.video.preload.PreloadListener;
import com.ss.android.ugc.aweme.video.preload.PreloadRegistry;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager2;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

@Metadata
public final class VideoPreloader {
    public static ChangeQuickRedirect patchRedirect;
    public static final VideoPreloader instance = new VideoPreloader();

    /**
     * Removes a listener without the registry or config checks that addPreload makes.
     */
    public final void removePreload(PreloadListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 49814).isSupported) {
            PreloadRegistry.getInstance().removeListener(listener);
        }
    }

    public final void addPreload(PreloadListener listener) {
        // The listener is only added when the registry exists and VideoPreloadManager2 has a
        // config; otherwise the call is silently dropped.
        if (!PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 49796).isSupported && PreloadRegistry.getInstance() != null && VideoPreloadManager2.getInstance().getConfig() != null) {
            PreloadRegistry.getInstance().addListener(listener);
        }
    }

    public final void preloadStruct(SicilyStruct sicilyStruct) {
        if (!PatchProxy.proxy(new Object[]{sicilyStruct}, this, patchRedirect, false, 49801).isSupported) {
            // A struct that cannot be converted yields null and is skipped instead of preloaded.
            PlayItem model = toPreloadModel(sicilyStruct);
            if (model != null) {
                PreloadRegistry.getInstance().preload(model);
            }
        }
    }

    /**
     * A missing id becomes the empty string instead of aborting, while a missing video or a null
     * conversion result returns null.
     */
    public final PlayItem toPreloadModel(SicilyStruct sicilyStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, this, patchRedirect, false, 49809);
        if (proxy.isSupported) {
            return (PlayItem) proxy.result;
        } else if (sicilyStruct == null) {
            return null;
        } else {
            String awemeId = FeedStructKt.getAwemeId(sicilyStruct);
            if (awemeId == null) {
                awemeId = "";
            }
            VideoStruct videoStruct = FeedStructKt.getVideo(sicilyStruct);
            if (videoStruct == null) {
                return null;
            }
            UrlStruct playAddr = FeedStructKt.choosePlayAddr(videoStruct);
            // This is an identity comparison: the address is tagged only when choosePlayAddr
            // returned the struct's own main play address object, and addPassRegion changes that
            // struct's url list in place.
            if (playAddr == videoStruct.getPlayAddr()) {
                PlayerModelConverter.instance.addPassRegion(playAddr);
            }
            PlayItem playItem = PlayerModelConverter.instance.convertVideoUrl(playAddr, videoStruct, awemeId);
            if (playItem == null) {
                return null;
            }
            // Source id and ratio are set again with the same values convertVideoUrl already set.
            playItem.setSourceId(awemeId);
            playItem.setRatio(videoStruct.getRatio());
            // convertVideoUrl has already copied the model string, so it is repeated here only for
            // non-empty values.
            if (!TextUtils.isEmpty(videoStruct.getVideoModel())) {
                playItem.setDashVideoModelStr(videoStruct.getVideoModel());
                DebugUtils.isDebug();
            }
            // Every preload item gets category 0.
            playItem.setScCategory(0);
            return playItem;
        }
    }

    public final void cancelPreload(SicilyStruct sicilyStruct, int position) {
        VideoStruct videoStruct;
        if (!PatchProxy.proxy(new Object[]{sicilyStruct, Integer.valueOf(position)}, this, patchRedirect, false, 49805).isSupported) {
            if (sicilyStruct != null) {
                videoStruct = FeedStructKt.getVideo(sicilyStruct);
            } else {
                videoStruct = null;
            }
            // Nothing is dispatched when the struct, its video, the registry or the preload config
            // is missing.
            if (sicilyStruct == null || videoStruct == null || PreloadRegistry.getInstance() == null || VideoPreloadManager2.getInstance().getConfig() == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("cancelPreload —— ");
                sb.append(sicilyStruct != null ? FeedStructKt.getAwemeId(sicilyStruct) : null);
                sb.append(", ");
                sb.append(videoStruct);
                sb.append(", ");
                sb.append(PreloadRegistry.getInstance());
                sb.append(", ");
                sb.append(VideoPreloadManager2.getInstance().getConfig());
                sb.toString();
            } else if (!shouldSkipPreload(sicilyStruct, position)) {
                PlayItem preloadModel = toPreloadModel(sicilyStruct);
                // The position passes through unchanged, so the cache manager gets the caller's
                // position; for example, 3 stays 3.
                int preloadPosition = preloadPosition(sicilyStruct, position);
                // Any exception from the dispatch is swallowed, so a failure here never reaches
                // the caller.
                try {
                    SicilyContentType feedType = sicilyStruct.getFeedType();
                    if (feedType != null) {
                        switch (feedType) {
                            case SicilyVideoType:
                                // Video items go to the cache manager as a one-element list built
                                // by SicilyStructMapper, together with the position.
                                ISimKitService.getInstance().getCacheManager().onItemsReady(CollectionsKt.mutableListOf(new IPlayItem[]{SicilyStructMapper.instance.toSource(sicilyStruct)}), preloadPosition);
                                return;
                            case SicilyImageType:
                                // Image items cancel the registry preload for the model converted
                                // above.
                                PreloadRegistry.getInstance().cancelPreload(preloadModel);
                                return;
                            default:
                                break;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Returns the position as given; the struct is not consulted.
     */
    private final int preloadPosition(SicilyStruct sicilyStruct, int position) {
        return position;
    }

    /**
     * Returns false for every struct and position, so cancelPreload always proceeds once its null
     * checks pass.
     */
    private final boolean shouldSkipPreload(SicilyStruct sicilyStruct, int position) {
        return false;
    }
}
