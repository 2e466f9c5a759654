/*
 * Contract for a source that exposes a PathProvider through getContent. The nested companion class
 * has no members apart from its single INSTANCE. The interface constant Companion points at that
 * INSTANCE.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.ss.android.ugc.sicily.publish.cache.PathProvider;

import kotlin.Metadata;

@Metadata
public interface PublishDataSource {
    public static final PublishDataSourceCompanion Companion = PublishDataSourceCompanion.INSTANCE;

    PathProvider getContent();

    @Metadata
    final class PublishDataSourceCompanion {
        public static final PublishDataSourceCompanion INSTANCE = new PublishDataSourceCompanion();
    }
}
