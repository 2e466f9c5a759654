/*
 * A zero-argument function that builds a fresh, empty ConcurrentHashMap from message keys to an
 * in-progress flag. StoryVideoPreloadHelper passes INSTANCE to lazy, so each helper instance,
 * including a NetworkPreloadHelper, builds its own status map on first use.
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
public final class StatusMapFactory extends Lambda<ConcurrentHashMap<String, Boolean>> implements Function0<ConcurrentHashMap<String, Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StatusMapFactory INSTANCE = new StatusMapFactory();

    public StatusMapFactory() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<String, Boolean> invoke() {
        // When the patch proxy reports the call as supported, its result is returned instead of a
        // new map.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14326);
        if (result.isSupported) {
            return (ConcurrentHashMap) result.result;
        }
        return new ConcurrentHashMap<>();
    }
}
