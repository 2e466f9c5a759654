package com.ss.android.ugc.aweme.notification.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps a NoticeListStruct only when its group is not in NoticeDatabase.filteredTypes. Used by
 * filterNotices before conversion.
 */
@Metadata
public final class NoticeDatabase$Companion$FilterNoticePredicate extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeDatabase$Companion$FilterNoticePredicate INSTANCE = new NoticeDatabase$Companion$FilterNoticePredicate();

    public NoticeDatabase$Companion$FilterNoticePredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((NoticeListStruct) obj);
    }

    public final boolean invoke(NoticeListStruct noticeListStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeListStruct}, this, changeQuickRedirect, false, 34894);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Checks the struct's group field, not its notices, so every notice in a filtered group is
        // dropped.
        return !NoticeDatabase.Companion.isFilteredType(noticeListStruct.group);
    }
}
