/*
 * Returns the shared IdlePreloaderImpl singleton as the default holder.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import kotlin.Metadata;

@Metadata
public final class PreloadDefaultsKt {
    public static final IdlePreloader.IdlePreloaderImpl getDefaultHolder() {
        return IdlePreloader.IdlePreloaderImpl.INSTANCE;
    }
}
