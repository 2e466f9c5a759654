/*
 * Sends status reports for the recommendation request to the monitor key
 * "ies_ai_recommend_request_monitor" through a shared singleton. The log service is looked up from
 * MusicServiceLocator on every call. reportAssetCount reports status 2, and reportRequestLatency
 * reports status 1 with the request time and an optional asset count.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.JsonParamBuilder;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

public final class AiRecommendMonitor {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AiRecommendMonitor instance = new AiRecommendMonitor();

    /**
     * A null count still sends a status 2 event, only without the asset-count field in its JSON
     * payload.
     */
    public final void reportAssetCount(Integer count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 58253).isSupported) {
            return;
        }
        JsonParamBuilder builder = JsonParamBuilder.create();
        if (count != null) {
            builder.putInteger("photo_to_video_assets_count", count);
        }
        MusicServiceLocator.getService()
            .provideLogService().monitorStatus("ies_ai_recommend_request_monitor", 2, builder.toJsonObject());
    }

    /**
     * time_cost_ms is always added. photo_to_video_assets_count is added only when assetCount is
     * non-null, so two calls can produce payloads with different keys.
     */
    public final void reportRequestLatency(Integer timeCostMs, Integer assetCount) {
        if (PatchProxy.proxy(new Object[]{timeCostMs, assetCount}, this, changeQuickRedirect, false, 58251).isSupported) {
            return;
        }
        JsonParamBuilder builder = JsonParamBuilder.create().putInteger("time_cost_ms", timeCostMs);
        if (assetCount != null) {
            builder.putInteger("photo_to_video_assets_count", assetCount);
        }
        MusicServiceLocator.getService()
            .provideLogService()
            .monitorStatus("ies_ai_recommend_request_monitor", 1, builder.toJsonObject());
    }
}
