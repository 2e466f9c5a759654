/*
 * Turns one follow-tab channel count into a short text entry for log lines. NoticeLogger passes
 * the shared INSTANCE to joinToString when it formats a notice/count response.
 */
package com.ss.android.ugc.aweme.notification;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.bean.FollowTabChannelCount;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FollowTabChannelFormatter extends Lambda<String> implements Function1<FollowTabChannelCount, String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FollowTabChannelFormatter INSTANCE = new FollowTabChannelFormatter();

    public FollowTabChannelFormatter() {
        // Arity 1 matches the single FollowTabChannelCount argument that invoke takes.
        super(1);
    }

    @Override
    public final String invoke(FollowTabChannelCount followTabChannelCount) {
        // When the redirect reports isSupported, its result is returned and the text below is not
        // built.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{followTabChannelCount}, this, changeQuickRedirect, false, 34031);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A count of 5 for channel c yields followTabChannel(c)=5. NoticeLogger only passes
        // entries whose count is above zero.
        StringBuilder sb = new StringBuilder();
        sb.append("followTabChannel(");
        sb.append(followTabChannelCount.channel);
        sb.append(")=");
        sb.append(followTabChannelCount.count);
        return sb.toString();
    }
}
