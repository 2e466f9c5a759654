/*
 * Process-wide, lazily filled cache of feed data sources keyed by scene; getModel returns the
 * cached source or, for the HOMEPAGE scene only, creates and stores a HomeFeedModel.
 */
package com.ss.android.ugc.core.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feedapi.FeedScene;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class FeedModelRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FeedModelRegistry INSTANCE = new FeedModelRegistry();
    /**
     * Shared by all callers for the life of the process; only HOMEPAGE ever gets an entry here.
     */
    public static final Map<FeedScene, FeedDataSource> modelCache = new LinkedHashMap<>();

    public final FeedDataSource getModel(FeedScene scene) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scene}, this, changeQuickRedirect, false, 42037);
        if (result.isSupported) {
            return (FeedDataSource) result.result;
        }
        if (modelCache.get(scene) != null) {
            return modelCache.get(scene);
        }
        HomeFeedModel model = null;
        // Any other scene returns null and caches nothing, so callers must handle a null source,
        // and each later call repeats the lookup.
        if (scene == FeedScene.HOMEPAGE) {
            model = new HomeFeedModel();
            if (model != null) {
                modelCache.put(scene, model);
            }
        }
        return model;
    }
}
