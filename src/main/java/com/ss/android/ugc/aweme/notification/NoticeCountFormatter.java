/*
 * Turns one NoticeCount into a group(g)=n log entry. NoticeLogger's notice/count response logging
 * passes the shared INSTANCE to joinToString after dropping items whose count is not positive.
 */
package com.ss.android.ugc.aweme.notification;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCount;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoticeCountFormatter extends Lambda<String> implements Function1<NoticeCount, String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeCountFormatter INSTANCE = new NoticeCountFormatter();

    public NoticeCountFormatter() {
        super(1);
    }

    @Override
    public final String invoke(NoticeCount noticeCount) {
        // A supported redirect result is returned in place of the built text.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeCount}, this, changeQuickRedirect, false, 34032);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Group 4 with count 2 gives group(4)=2.
        StringBuilder sb = new StringBuilder();
        sb.append("group(");
        sb.append(noticeCount.getGroup());
        sb.append(")=");
        sb.append(noticeCount.getCount());
        return sb.toString();
    }
}
