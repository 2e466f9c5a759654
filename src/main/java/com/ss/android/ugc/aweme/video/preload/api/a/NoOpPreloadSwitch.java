/*
 * Switch that keeps preloading off: isEnabled returns false, and isAllowedFor rejects every key,
 * including null.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

import com.ss.android.ugc.aweme.video.preload.api.PreloadSwitch;

import kotlin.Metadata;

@Metadata
public final class NoOpPreloadSwitch implements PreloadSwitch {
    public static final NoOpPreloadSwitch INSTANCE = new NoOpPreloadSwitch();

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadSwitch
    public boolean isEnabled() {
        return false;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadSwitch
    public boolean isAllowedFor(String str) {
        return false;
    }
}
