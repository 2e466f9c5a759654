/*
 * Builds the preload callback for an event hub: a PreloadController, which creates its own
 * PreloadScheduler over the same hub, wrapped in an IdlePreloader that callers receive as their
 * PreloadCallback.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.api.PreloadEventHub;

import kotlin.Metadata;

@Metadata
public final class PreloadFactoryKt {
    public static ChangeQuickRedirect quickRedirect;

    public static final PreloadCallback create(PreloadEventHub preloadEventHub) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{preloadEventHub}, null, quickRedirect, true, 41357);
        if (proxy.isSupported) {
            return (PreloadCallback) proxy.result;
        }
        PreloadController preloadController = new PreloadController(preloadEventHub);
        // Callers get the wrapper, never the controller itself.
        return new IdlePreloader(preloadController, preloadEventHub);
    }
}
