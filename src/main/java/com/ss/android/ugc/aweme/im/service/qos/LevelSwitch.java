/*
 * Switch that is on when the stored setting equals the level field, which is 1 after static init.
 * LevelSwitchInitializer performs that comparison once through a Lazy. isEnabled returns the
 * cached result, or the proxy's Boolean when supported.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbVariant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class LevelSwitch {
    public static final Lazy enabledLazy;
    public static final LevelSwitch INSTANCE;
    @AbVariant
    public static int level;
    public static ChangeQuickRedirect quickRedirect;

    static {
        level = 1;
        INSTANCE = new LevelSwitch();
        level = 1;
        // The comparison runs on the first isEnabled call and is cached, so changing level after
        // that does not change the result.
        enabledLazy = LazyKt.lazy(LevelSwitchInitializer.INSTANCE);
    }

    public final int getLevel() {
        return level;
    }

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31115);
        return ((Boolean) (proxy.isSupported ? proxy.result : enabledLazy.getValue())).booleanValue();
    }
}
