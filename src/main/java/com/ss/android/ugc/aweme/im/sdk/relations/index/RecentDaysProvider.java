/*
 * Supplies, as a Kotlin Function0, the candidate limit that ShareCandidates reads through its
 * messageLimit lazy delegate; the value comes from ImAbSettingsHolder.getRetryCount.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.index;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbSettingsHolder;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RecentDaysProvider extends Lambda implements Function0 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RecentDaysProvider INSTANCE = new RecentDaysProvider();

    @Override
    public Object invoke() {
        return getMessageLimit();
    }

    public final int getMessageLimit() {
        // A supported PatchProxy redirect returns its own boxed Integer; otherwise the setting is
        // read fresh on each call, though the lazy delegate asks only on first use.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27495);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ImAbSettingsHolder.INSTANCE.getRetryCount();
    }

    public RecentDaysProvider() {
        super(0);
    }
}
