/*
 * The lazy initializer for NoticeEventHolder. It returns whatever the service registry gives for
 * NoticeEventService, with no fallback instance. The holder's Kotlin lazy makes sure this lookup
 * runs once. A PatchProxy result, when supported, is used instead.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoticeEventServiceLazy extends Lambda<NoticeEventService> implements Function0<NoticeEventService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeEventServiceLazy INSTANCE = new NoticeEventServiceLazy();

    @Override
    public final NoticeEventService invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33390);
        return proxy.isSupported ? (NoticeEventService) proxy.result : ServiceLocator.getRegistry().get(NoticeEventService.class);
    }

    /**
     * Arity 0 matches the no-argument Function0 that this class implements.
     */
    public NoticeEventServiceLazy() {
        super(0);
    }
}
