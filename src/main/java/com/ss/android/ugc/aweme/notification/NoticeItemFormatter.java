/*
 * Reduces a NoticeGroupCount to its group number alone for the notice/multi fetch log. There
 * NoticeLogger sorts the list by group and joins these strings.
 */
package com.ss.android.ugc.aweme.notification;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeGroupCount;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoticeItemFormatter extends Lambda<String> implements Function1<NoticeGroupCount, String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeItemFormatter INSTANCE = new NoticeItemFormatter();

    public NoticeItemFormatter() {
        super(1);
    }

    @Override
    public final String invoke(NoticeGroupCount noticeGroupCount) {
        // A supported redirect result is returned in place of the group text.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeGroupCount}, this, changeQuickRedirect, false, 34052);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Group 7 becomes "7". The count carried alongside it is left out of the text.
        return String.valueOf(noticeGroupCount.group);
    }
}
