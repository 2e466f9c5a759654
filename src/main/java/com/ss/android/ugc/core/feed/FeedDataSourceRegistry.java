package com.ss.android.ugc.core.feed;

import com.ss.android.ugc.core.feedapi.FeedScene;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data source of each feed scene, registered by the page that loads that scene. A scene with
 * none registered gives null.
 */
public final class FeedDataSourceRegistry {
    public static final FeedDataSourceRegistry instance = new FeedDataSourceRegistry();

    private final Map<FeedScene, FeedDataSource> dataSources = new ConcurrentHashMap<>();

    public final void register(FeedScene scene, FeedDataSource dataSource) {
        dataSources.put(scene, dataSource);
    }

    public final FeedDataSource getDataSource(FeedScene scene) {
        return dataSources.get(scene);
    }
}
