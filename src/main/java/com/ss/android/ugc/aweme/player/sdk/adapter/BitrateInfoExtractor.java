/*
 * Pulls the VideoModel out of a DubbingProvider's extra object; BitrateConverter.buildVideoInfo
 * calls it when a config carries a provider.
 */
package com.ss.android.ugc.aweme.player.sdk.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.engine.model.VideoModel;

public class BitrateInfoExtractor {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Returns null when the provider or its extra is null, and an extra of another type throws
     * ClassCastException. PlayerBitrateInfo supplies its VideoModel as the extra.
     */
    public static VideoModel getPlayInfo(DubbingProvider dubbingProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dubbingProvider}, null, quickRedirect, true, 35431);
        if (result.isSupported) {
            return (VideoModel) result.result;
        } else if (dubbingProvider == null || dubbingProvider.getExtra() == null) {
            return null;
        } else {
            return (VideoModel) dubbingProvider.getExtra();
        }
    }
}
