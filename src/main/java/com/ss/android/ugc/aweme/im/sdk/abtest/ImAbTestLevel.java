/*
 * Reduces an integer level, loaded once through the lazy that ImAbTestLevelLoader fills, to one
 * stored boolean. Because enabled is set during class initialization, the setting is read when the
 * class first loads, and isEnabled never reads it again.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

@kotlin.Metadata
public final class ImAbTestLevel {
    public static ChangeQuickRedirect patchRedirect;
    public static final ImAbTestLevel instance = new ImAbTestLevel();
    public static final Lazy levelLazy = LazyKt.lazy(ImAbTestLevelLoader.INSTANCE);
    /**
     * This must follow levelLazy in the source, since static fields initialize top to bottom. Only
     * a level of exactly 1 gives true.
     */
    public static final boolean enabled = instance.getLevel() == 1;

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10776);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) levelLazy.getValue()).intValue();
    }
}
