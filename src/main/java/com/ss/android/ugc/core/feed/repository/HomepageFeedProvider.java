/*
 * Zero-argument function that looks up the FeedDataSource registered in FeedModelRegistry for the
 * HOMEPAGE scene. FeedRepository hands this singleton to Kotlin's lazy, so the lookup runs on each
 * repository's first getFeedHandler call.
 */
package com.ss.android.ugc.core.feed.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feed.FeedDataSource;
import com.ss.android.ugc.core.feed.FeedModelRegistry;
import com.ss.android.ugc.core.feedapi.FeedScene;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HomepageFeedProvider extends Lambda<FeedDataSource> implements Function0<FeedDataSource> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state, so one instance serves every repository.
     */
    public static final HomepageFeedProvider INSTANCE = new HomepageFeedProvider();

    @Override
    public final FeedDataSource invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42256);
        if (proxy.isSupported) {
            return (FeedDataSource) proxy.result;
        }
        // No caching here; each invoke asks the registry again, and FeedRepository's lazy limits
        // that to once per repository.
        return FeedModelRegistry.INSTANCE.getModel(FeedScene.HOMEPAGE);
    }

    public HomepageFeedProvider() {
        // Arity 0 marks this Lambda as a Function0.
        super(0);
    }
}
