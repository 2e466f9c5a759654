/*
 * Session contract that exposes a PathProvider as its state and accepts the PublishDataSource it
 * should use.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.ss.android.ugc.sicily.publish.cache.PathProvider;

import kotlin.Metadata;

@Metadata
public interface PublishSession {
    PathProvider getState();

    void setDataSource(PublishDataSource publishDataSource);
}
