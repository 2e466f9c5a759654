/*
 * Starts a homepage feed refresh: requestRefresh builds refresh parameters and submits them to the
 * data source registered for FeedScene.HOMEPAGE.
 */
package com.ss.android.ugc.core.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feedapi.FeedScene;
import com.ss.android.ugc.core.feedapi.data.FeedLayout;
import com.ss.android.ugc.core.feedapi.data.FeedLoadType;
import com.ss.android.ugc.core.feedapi.data.FeedParams;

import kotlin.Metadata;

@Metadata
public final class HomeFeedRequester {
    public static ChangeQuickRedirect redirector;
    public static final HomeFeedRequester instance = new HomeFeedRequester();

    public final void requestRefresh() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 42080).isSupported) {
            return;
        }
        // Refresh request in the two-row layout, with the count taken from FeedConfig.
        FeedParams params = new FeedParams("");
        params.pullType(FeedLoadType.REFRESH);
        params.setCount(FeedConfig.INSTANCE.getPageSize());
        params.setFeedStyle(FeedLayout.TWO_ROW);
        params.setExternal(1);
        // When no source is registered for the homepage scene, the request is dropped without any
        // error.
        FeedDataSource dataSource = FeedDataSourceRegistry.instance.getDataSource(FeedScene.HOMEPAGE);
        if (dataSource != null) {
            dataSource.submitFeed(params);
        }
    }
}
