/*
 * Feed interceptor for the viewer's own posts. On INIT and REFRESH it copies the incoming items
 * into a new list, drops some video items by duration and age, and hands the shorter list to
 * chain.proceed. Every other load type, and a null or empty page, passes through unchanged. The
 * duration and age limits come from ProfilePublishFilterConfig.
 */
package com.ss.android.ugc.core.profile.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.core.profile.ab.ProfilePublishFilterConfig;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ProfileVideoFilter implements Interceptor<SicilyStruct, SicilyBffBasicClient.PostResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    // On first load and refresh, leaves out longer videos that were published only a short time ago.
    @Override
    public List<SicilyStruct> intercept(Interceptor.Chain<SicilyStruct, SicilyBffBasicClient.PostResponse> chain) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 43229);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<SicilyStruct> items = chain.getItems();
        // LOAD_BEFORE and LOAD_MORE pages skip the filter, so only the first page of a load or
        // refresh is trimmed.
        if ((chain.getLoadType() != LoadType.REFRESH && chain.getLoadType() != LoadType.INIT) || items == null || items.isEmpty()) {
            return chain.proceed(items);
        }
        List arrayList = new ArrayList();
        // Read once, so every item is measured against the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        for (SicilyStruct sicilyStruct : items) {
            if (sicilyStruct.getFeedType() == SicilyContentType.SicilyVideoType) {
                SicilyVideo video = sicilyStruct.getVideo();
                // A video-type item with a null video is dropped, because the continue below runs
                // without adding it.
                if (video != null) {
                    Integer duration = video.getDuration();
                    // A null duration counts as 0 and is always kept; an item at or under the
                    // limit is kept without checking its age.
                    if ((duration != null ? duration.intValue() : 0) <= ProfilePublishFilterConfig.INSTANCE.getLimitDuration2()) {
                        arrayList.add(sicilyStruct);
                        continue;
                    }
                    Long createTime = video.getCreateTime();
                    // createTime is in seconds and is scaled to milliseconds to match
                    // currentTimeMillis. Example: createTime 1000 becomes 1,000,000 ms; at now =
                    // 1,060,000 the age is 60,000, so with recent2 at 120,000 the item is dropped.
                    // A null createTime keeps the item.
                    if (createTime != null && currentTimeMillis - createTime.longValue() * 1000 < ProfilePublishFilterConfig.INSTANCE.getRecent2()) {
                        continue;
                    }
                    arrayList.add(sicilyStruct);
                }
                continue;
            }
            // Items that are not videos are always kept, in their original order.
            arrayList.add(sicilyStruct);
        }
        return chain.proceed(arrayList);
    }
}
