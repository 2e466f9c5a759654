/*
 * Builds the NoticeCountService behind NoticeCountManager's count lazy. It asks the service
 * registry for NoticeCountService and keeps the result only if it is a RedPointServiceImpl;
 * otherwise it constructs a new RedPointServiceImpl. Because instanceof is false for null, a
 * missing registration also yields a new instance.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.RedPointServiceImpl;
import com.ss.android.ugc.aweme.notice.api.count.NoticeCountService;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoticeCountServiceLazy extends Lambda<NoticeCountService> implements Function0<NoticeCountService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single shared initializer object. The lazy in NoticeCountManager calls it at most once.
     */
    public static final NoticeCountServiceLazy INSTANCE = new NoticeCountServiceLazy();

    @Override
    public final NoticeCountService invoke() {
        // When PatchProxy reports the call as supported, its result is returned instead, and
        // neither the lookup nor the fallback runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33401);
        if (proxy.isSupported) {
            return (NoticeCountService) proxy.result;
        }
        NoticeCountService noticeCountService = ServiceLocator.getRegistry().get(NoticeCountService.class);
        // Anything but a RedPointServiceImpl is replaced by a fresh one
        if (!(noticeCountService instanceof RedPointServiceImpl)) {
            noticeCountService = new RedPointServiceImpl();
        }
        return noticeCountService;
    }

    public NoticeCountServiceLazy() {
        super(0);
    }
}
