/*
 * Builds the TabController behind NoticeCountManager's badge lazy, so this runs at most once per
 * lazy. It looks up TabController in the service registry and keeps that result only if it is an
 * EmptyNoticeProvider. Because instanceof is false for null, a missing registration also leads to
 * a fresh EmptyNoticeProvider.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.EmptyNoticeProvider;
import com.ss.android.ugc.aweme.notice.api.tab.TabController;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoticeBadgeServiceLazy extends Lambda<TabController> implements Function0<TabController> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeBadgeServiceLazy INSTANCE = new NoticeBadgeServiceLazy();

    @Override
    public final TabController invoke() {
        // When PatchProxy reports the call as supported, its result replaces the whole body,
        // including the registry lookup and the fallback.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33402);
        if (proxy.isSupported) {
            return (TabController) proxy.result;
        }
        TabController tabController = ServiceLocator.getRegistry().get(TabController.class);
        // Anything but an EmptyNoticeProvider is replaced by a fresh one
        if (!(tabController instanceof EmptyNoticeProvider)) {
            tabController = new EmptyNoticeProvider();
        }
        return tabController;
    }

    public NoticeBadgeServiceLazy() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }
}
