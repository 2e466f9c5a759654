/*
 * A start and stop contract for a music download lifecycle. DEFAULT exposes the shared, empty
 * DefaultInstance singleton, which implements neither method.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download;

import kotlin.Metadata;

@Metadata
public interface MusicDownloadLifecycle {
    public static final DefaultInstance DEFAULT = DefaultInstance.INSTANCE;

    @Metadata
    public static final class DefaultInstance {
        public static final DefaultInstance INSTANCE = new DefaultInstance();
    }

    void start();

    void stop();
}
