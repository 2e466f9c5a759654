/*
 * Holds the all-empty default text configuration and serves the active one through configLazy,
 * which evaluates ImGroupTextAbTest$ConfigLazy once. defaultConfig is initialized before INSTANCE
 * and configLazy, and the lazy reads it only later through getDefaultConfig, so the fallback
 * exists whenever the initializer runs.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImGroupTextAbTest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marked as the default group. All six strings are empty rather than null.
     */
    @AbGroup(isDefault = true)
    public static final ImGroupLiveAndWorksTextConfig defaultConfig = new ImGroupLiveAndWorksTextConfig("", "", "", "", "", "");
    public static final ImGroupTextAbTest INSTANCE = new ImGroupTextAbTest();
    public static final Lazy configLazy = LazyKt.lazy(ImGroupTextAbTest$ConfigLazy.INSTANCE);

    public final ImGroupLiveAndWorksTextConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Returns the cached configuration, which is non-null whenever ImGroupTextAbTest$ConfigLazy
     * computed it.
     */
    public final ImGroupLiveAndWorksTextConfig getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10393);
        if (proxy.isSupported) {
            return (ImGroupLiveAndWorksTextConfig) proxy.result;
        }
        return (ImGroupLiveAndWorksTextConfig) configLazy.getValue();
    }
}
