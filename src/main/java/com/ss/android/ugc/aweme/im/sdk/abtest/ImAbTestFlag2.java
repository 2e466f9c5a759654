/*
 * Decides a yes-or-no experiment result from an integer level loaded through the lazy that
 * ImAbTestFlagLoader fills. The enabled field is fixed during class initialization, so the level
 * is read as soon as the class loads and isEnabled returns that stored answer.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

@kotlin.Metadata
public final class ImAbTestFlag2 {
    public static ChangeQuickRedirect patchRedirect;
    public static final ImAbTestFlag2 instance = new ImAbTestFlag2();
    public static final Lazy flagLazy = LazyKt.lazy(ImAbTestFlagLoader.INSTANCE);
    /**
     * This must come after flagLazy, because static fields initialize in textual order and
     * getLevel needs the lazy already set. Only level 1 enables; levels 0 or 2 give false.
     */
    public static final boolean enabled = instance.getLevel() == 1;

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10106);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) flagLazy.getValue()).intValue();
    }
}
