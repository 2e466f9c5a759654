/*
 * A zero-argument factory used as the initialiser of EventLogger's lazy event client. Each invoke
 * asks ApplogDelegate for a client, so how often that happens is decided by the lazy value. The
 * patch proxy may supply a client instead.
 */
package com.ss.android.ugc.sicily.applog.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EventV3ClientProvider extends Lambda<EventV3Client> implements Function0<EventV3Client> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EventV3ClientProvider INSTANCE = new EventV3ClientProvider();

    public EventV3ClientProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventV3Client invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46425);
        return proxy.isSupported ? (EventV3Client) proxy.result : ApplogDelegate.INSTANCE.provideEventV3Client();
    }
}
