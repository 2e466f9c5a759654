/*
 * Exposes the auto-play switch, computed once from AbFlagReader and cached in a Kotlin Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class PlayerConfig {
    public static final Lazy<Boolean> enabledLazy;
    public static ChangeQuickRedirect quickRedirect;
    public static final PlayerConfig instance = new PlayerConfig();

    public final boolean isAutoPlayEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23771);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The first call reads the setting; later calls return the cached value even if the
        // setting changes.
        return enabledLazy.getValue().booleanValue();
    }

    static {
        // Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still
        // read the setting only once.
        enabledLazy = LazyKt.lazy(AbFlagReader.INSTANCE);
    }
}
