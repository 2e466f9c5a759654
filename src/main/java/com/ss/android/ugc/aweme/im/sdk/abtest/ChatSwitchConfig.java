/*
 * Holds an int switch and two booleans derived from it. getValue caches the number from
 * CurrentValueLoader. DifferingLoader compares it with defaultValue to feed isEnabled, and
 * MatchingLoader compares it with currentValue. The two access methods hand those loaders the
 * constants they compare against.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ChatSwitchConfig {
    @com.bytedance.ies.abmock.a.a_2(a = true)
    public static final int defaultValue = 0;
    @com.bytedance.ies.abmock.a.a_2
    public static final int enabledValue = 1;
    public static ChangeQuickRedirect quickRedirect;
    public static final ChatSwitchConfig instance = new ChatSwitchConfig();
    @com.bytedance.ies.abmock.a.a_2
    public static int currentValue = 2;
    public static final Lazy currentValueLoader = LazyKt.lazy(CurrentValueLoader.INSTANCE);
    public static final Lazy enabledLoader = LazyKt.lazy(DifferingLoader.INSTANCE);
    public static final Lazy matchingLoader = LazyKt.lazy(MatchingLoader.INSTANCE);

    public static final int access$getCurrentValue$cp(ChatSwitchConfig config) {
        return currentValue;
    }

    public static final int access$getDefaultValue$cp(ChatSwitchConfig config) {
        return defaultValue;
    }

    public static final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10320);
        // With defaultValue 0, a value of 0 gives false, and any other value, such as 1 or 2,
        // gives true.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) enabledLoader.getValue()).booleanValue();
    }

    public final int getValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10322);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) currentValueLoader.getValue()).intValue();
    }
}
