/*
 * Computes the boolean for ChatSwitchConfig's matchingLoader: true when ChatSwitchConfig's cached
 * value equals currentValue as read at that moment. invoke boxes the result for the Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MatchingLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MatchingLoader INSTANCE = new MatchingLoader();

    public MatchingLoader() {
        super(0);
    }

    public final boolean invoke_2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10318);
        // With currentValue still at its starting 2, a value of 2 gives true and 0 gives false. A
        // write to currentValue after the first evaluation no longer changes the cached answer.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ChatSwitchConfig.instance.getValue() == ChatSwitchConfig.access$getCurrentValue$cp(ChatSwitchConfig.instance);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Boolean.valueOf(invoke_2());
    }
}
