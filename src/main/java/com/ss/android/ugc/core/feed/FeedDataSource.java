/*
 * Declares a feed source that can fetch a feed response for given parameters, or submit a request
 * for them without returning a result.
 */
package com.ss.android.ugc.core.feed;

import com.ss.android.ugc.core.feedapi.data.FeedListResponse;
import com.ss.android.ugc.core.feedapi.data.FeedParams;

import kotlin.Metadata;

@Metadata
public interface FeedDataSource {
    FeedListResponse fetchFeed(FeedParams feedParams);

    void submitFeed(FeedParams feedParams);
}
