package com.ss.android.ugc.aweme.notification.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps a stored model only when its groupId is not in NoticeDatabase.filteredTypes. Used by
 * filterItems on reads and writes.
 */
@Metadata
public final class NoticeDatabase$Companion$FilterItemPredicate extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeDatabase$Companion$FilterItemPredicate INSTANCE = new NoticeDatabase$Companion$FilterItemPredicate();

    public NoticeDatabase$Companion$FilterItemPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((GeneralNoticeStorageModel) obj);
    }

    public final boolean invoke(GeneralNoticeStorageModel generalNoticeStorageModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{generalNoticeStorageModel}, this, changeQuickRedirect, false, 34893);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // true keeps the item and false drops it.
        return !NoticeDatabase.Companion.isFilteredType(generalNoticeStorageModel.groupId);
    }
}
