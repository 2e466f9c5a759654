/*
 * Reports whether feed preloading is on by reading the sicily_feed_preload_config boolean through
 * SettingsManager, falling back to false when it is unset, unless PatchProxy supplies the result
 * first.
 */
package com.ss.android.ugc.core.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Metadata;

@Metadata
public final class PreloadConfigHelper {
    public static ChangeQuickRedirect redirector;
    public static final PreloadConfigHelper instance = new PreloadConfigHelper();

    public final boolean isPreloadEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 42167);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return SettingsManager.getInstance().getBoolean("sicily_feed_preload_config", false);
    }
}
