/*
 * A zero-argument function that builds a fresh, empty ConcurrentHashMap from message keys to
 * preload configs. NetworkPreloadHelper passes INSTANCE to lazy, so each helper builds its own map
 * the first time it is used.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConfigMapFactory extends Lambda<ConcurrentHashMap<String, NetworkPreloadHelper.PreloadConfigItem>> implements Function0<ConcurrentHashMap<String, NetworkPreloadHelper.PreloadConfigItem>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared instance is enough because invoke keeps no state and returns a new map on every
     * call.
     */
    public static final ConfigMapFactory INSTANCE = new ConfigMapFactory();

    public ConfigMapFactory() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<String, NetworkPreloadHelper.PreloadConfigItem> invoke() {
        // When the patch proxy reports the call as supported, its result is returned in place of a
        // new map.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14338);
        if (result.isSupported) {
            return (ConcurrentHashMap) result.result;
        }
        return new ConcurrentHashMap<>();
    }
}
