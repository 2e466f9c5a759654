/*
 * Computes the boolean behind ChatSwitchConfig.isEnabled: true when ChatSwitchConfig's cached
 * value differs from defaultValue. invoke_2 does the work, and invoke boxes the result for the
 * Lazy that caches it.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DifferingLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DifferingLoader INSTANCE = new DifferingLoader();

    public DifferingLoader() {
        super(0);
    }

    public final boolean invoke_2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10319);
        // With defaultValue 0, a value of 2 gives true and 0 gives false. If the value is not
        // loaded yet, getValue here also runs CurrentValueLoader.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ChatSwitchConfig.instance.getValue() != ChatSwitchConfig.access$getDefaultValue$cp(ChatSwitchConfig.instance);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Boolean.valueOf(invoke_2());
    }
}
