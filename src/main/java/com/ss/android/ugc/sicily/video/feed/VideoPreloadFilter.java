/*
 * Passes each item's video to VideoDescDebugger.injectDebugNoise, then sends the same list on down
 * the chain.
 */
package com.ss.android.ugc.sicily.video.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.video.ui.quick.detail.description.VideoDescDebugger;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class VideoPreloadFilter implements Interceptor<SicilyStruct, Object> {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public List<SicilyStruct> intercept(Interceptor.Chain<SicilyStruct, Object> chain) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, quickRedirect, false, 68257);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A null list skips the loop and is still passed on.
        List<SicilyStruct> items = chain.getItems();
        if (items != null) {
            for (SicilyStruct sicilyStruct : items) {
                SicilyVideo video = sicilyStruct.getVideo();
                // Items without a video are skipped here but still proceed.
                if (video != null) {
                    VideoDescDebugger.INSTANCE.injectDebugNoise(video);
                }
            }
        }
        return chain.proceed(items);
    }
}
