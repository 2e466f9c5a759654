/*
 * Supplies, as a Kotlin Function0, the insert count that ShareCandidates reads once through its
 * insertCount lazy delegate; the value comes from ImAbSettingsHolder.getRetryLimit.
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
public final class CandidateCountProvider extends Lambda implements Function0 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CandidateCountProvider INSTANCE = new CandidateCountProvider();

    @Override
    public Object invoke() {
        return getCount();
    }

    public final int getCount() {
        // A supported PatchProxy redirect returns its own boxed Integer in place of the settings
        // value; otherwise the setting is read on each call.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27494);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ImAbSettingsHolder.INSTANCE.getRetryLimit();
    }

    public CandidateCountProvider() {
        super(0);
    }
}
