/*
 * Describes whether one notice group in a notice/multi response holds any notices, giving one log
 * entry per group. NoticeLogger's multi-response logging joins these entries through the shared
 * INSTANCE.
 */
package com.ss.android.ugc.aweme.notification;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct;

import java.util.Collection;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoticeGroupEntryFormatter extends Lambda<String> implements Function1<NoticeListStruct, String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeGroupEntryFormatter INSTANCE = new NoticeGroupEntryFormatter();

    public NoticeGroupEntryFormatter() {
        super(1);
    }

    @Override
    public final String invoke(NoticeListStruct noticeListStruct) {
        // A supported redirect result is returned in place of the built text.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeListStruct}, this, changeQuickRedirect, false, 34053);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Group 3 with a null or empty noticeList yields group(3) is empty. A list with any
        // element yields group(3) is not empty, so no notice contents reach the log.
        StringBuilder sb = new StringBuilder();
        sb.append("group(");
        sb.append(noticeListStruct.group);
        sb.append(") ");
        Collection list = noticeListStruct.noticeList;
        sb.append((list == null || list.isEmpty()) ? "is" : "is not");
        sb.append(" empty");
        return sb.toString();
    }
}
