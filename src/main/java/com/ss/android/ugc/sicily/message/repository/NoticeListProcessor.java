/*
 * Filters each batch of notices in the loading chain before passing it on with chain.proceed. Each
 * instance remembers the notice ids it has already forwarded, so one instance must be reused
 * across the loads of a list, and a REFRESH load empties that memory first. The loadMore flag,
 * fixed at construction, switches the type test between the known-notice check and the
 * system-notice check.
 */
package com.ss.android.ugc.sicily.message.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.message.notice2.NoticeTypeChecker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NoticeListProcessor implements Interceptor<BaseNoticeStructV2, BaseResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean loadMore;
    /**
     * Insertion-ordered set of nids forwarded since the last REFRESH; it grows with every accepted
     * notice until the next refresh.
     */
    public final Set<Long> seenNoticeIds;

    public NoticeListProcessor() {
        this(false, 1, null);
    }

    public NoticeListProcessor(boolean z) {
        this.loadMore = z;
        this.seenNoticeIds = new LinkedHashSet<>();
    }

    public NoticeListProcessor(boolean z, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? false : z);
    }

    // Drops notices that fail the type check or were already passed on since the last refresh.
    @Override
    public List<BaseNoticeStructV2> intercept(Interceptor.Chain<BaseNoticeStructV2, BaseResponse> chain) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 53944);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (chain.getLoadType() == LoadType.REFRESH) {
            this.seenNoticeIds.clear();
        }
        List<BaseNoticeStructV2> items = chain.getItems();
        if (items != null && !items.isEmpty()) {
            List filtered = new ArrayList<>();
            for (BaseNoticeStructV2 notice : items) {
                // Because && binds tighter than ||, this reads as (not loadMore and not known) or
                // (loadMore and not system) or already seen. A nid repeated within one batch is
                // dropped after its first copy, because the id is recorded as soon as that copy is
                // kept.
                if (!this.loadMore && !NoticeTypeChecker.INSTANCE.isKnownNotice(notice)
                        || this.loadMore && !NoticeTypeChecker.INSTANCE.isSystemNotice(notice)
                        || this.seenNoticeIds.contains(notice.getNid())) {
                    continue;
                }
                filtered.add(notice);
                this.seenNoticeIds.add(notice.getNid());
            }
            return chain.proceed(filtered);
        }
        // Null or empty batches pass on unchanged and leave the seen set untouched.
        return chain.proceed(items);
    }
}
