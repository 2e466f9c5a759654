/*
 * Reads an int through ChatValueLoader and fixes activeFlag to whether it equals 1, so isActive
 * keeps that answer for the life of the process.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ChatStateGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final ChatStateGate instance = new ChatStateGate();
    public static final Lazy valueLoader = LazyKt.lazy(ChatValueLoader.INSTANCE);
    // Evaluated once, when the class is initialised.
    public static final boolean activeFlag = instance.getValue() == 1;

    public final boolean isActive() {
        return activeFlag;
    }

    public final int getValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10093);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) valueLoader.getValue()).intValue();
    }
}
