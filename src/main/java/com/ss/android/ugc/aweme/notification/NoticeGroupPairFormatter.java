/*
 * Formats a (group, count) pair as group(g)=n. NoticeLogger's count-change logging builds these
 * pairs from a map and joins them through the shared INSTANCE.
 */
package com.ss.android.ugc.aweme.notification;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoticeGroupPairFormatter extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeGroupPairFormatter INSTANCE = new NoticeGroupPairFormatter();

    public NoticeGroupPairFormatter() {
        super(1);
    }

    /**
     * This is the untyped entry point Function1 requires. It casts the argument to Pair and hands
     * it to the typed overload, so a non-Pair argument fails with ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        return invoke((Pair) obj);
    }

    public final String invoke(Pair<Integer, Integer> rVar) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rVar}, this, changeQuickRedirect, false, 34029);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("group(");
        // Both components are unboxed, so the pair (1, 3) yields group(1)=3.
        sb.append(rVar.getFirst().intValue());
        sb.append(")=");
        sb.append(rVar.getSecond().intValue());
        return sb.toString();
    }
}
