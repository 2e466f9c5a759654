/*
 * Supplies a new empty ArrayList each time it is invoked. RedPacketDetailAdapter passes the shared
 * INSTANCE to LazyKt.lazy, so its item list is created on first access; a supported PatchProxy
 * result returns the proxy's list instead.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EmptyListInitializer extends Lambda<List<Object>> implements Function0<List<Object>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EmptyListInitializer INSTANCE = new EmptyListInitializer();

    public EmptyListInitializer() {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
    }

    @Override
    public final List<Object> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25380);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return new ArrayList();
    }
}
