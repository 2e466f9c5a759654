/*
 * A static entry point for reporting notice events. Both report methods go through the shared
 * instance to one NoticeEventService, looked up from the service registry once, on first use,
 * through a Kotlin lazy. Each call is skipped when PatchProxy reports it as supported.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class NoticeEventHolder {
    public static ChangeQuickRedirect patchRedirect;
    public static final NoticeEventHolder instance = new NoticeEventHolder();
    public static final Lazy serviceLazy = LazyKt.lazy(NoticeEventServiceLazy.INSTANCE);

    public static final void reportNoticeEvent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33391);
        if (!proxy.isSupported) {
            instance.getEventService().reportNoticeEvent();
        }
    }

    public static final void reportNoticeEventByName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, patchRedirect, true, 33393);
        if (!proxy.isSupported) {
            // The name string is forwarded exactly as given.
            instance.getEventService().reportNoticeEventByName(str);
        }
    }

    private final NoticeEventService getEventService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33394);
        // The registry result is only cast, never checked. The lazy caches whatever the first
        // lookup returned and reuses it for every later report.
        return (NoticeEventService) (proxy.isSupported ? proxy.result : serviceLazy.getValue());
    }
}
