/*
 * Maps a feed struct to a player item by reading its id and video through FeedStructKt and
 * wrapping both in a SicilyPlayItem.
 */
package com.ss.android.ugc.sicily.common.utils.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct;

import kotlin.Metadata;

@Metadata
public final class SicilyStructMapper {
    public static ChangeQuickRedirect patchRedirect;
    public static final SicilyStructMapper instance = new SicilyStructMapper();

    /**
     * Returns null for a null struct, a missing or empty id, or a missing video, so callers get
     * either an item with both parts or nothing. A supported PatchProxy result takes precedence.
     */
    public final IPlayItem toSource(SicilyStruct sicilyStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, this, patchRedirect, false, 49748);
        if (proxy.isSupported) {
            return (IPlayItem) proxy.result;
        }
        if (sicilyStruct == null) {
            return null;
        }
        String awemeId = FeedStructKt.getAwemeId(sicilyStruct);
        VideoStruct videoStruct = FeedStructKt.getVideo(sicilyStruct);
        if (awemeId == null || awemeId.length() == 0 || videoStruct == null) {
            return null;
        }

        return new SicilyPlayItem(awemeId, videoStruct);
    }
}
