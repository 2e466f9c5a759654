/*
 * Decides, as a zero-argument Kotlin lambda, whether the IM service's notice session has an aid
 * equal to a fixed string. CommonUtil uses the shared INSTANCE as its lazy initializer.
 * invokeBoolean logs the aid under the "CommonUtil" tag, then fetches the session again for the
 * comparison, which PatchProxy may take over.
 */
package com.ss.android.ugc.aweme.im.saas;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImServiceLocator;
import com.ss.android.ugc.aweme.im.service.service.SessionForNotice;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HostSicilyInitializer extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final HostSicilyInitializer INSTANCE = new HostSicilyInitializer();

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(invokeBoolean());
    }

    public HostSicilyInitializer() {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
    }

    public final boolean invokeBoolean() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9480);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        StringBuilder append = new StringBuilder().append("host_aid = ");
        SessionForNotice sessionForNotice = ImServiceLocator.getImService().getSessionForNotice();
        ImLogger.log("CommonUtil", append.append(sessionForNotice != null ? sessionForNotice.aid : null).toString());
        SessionForNotice sessionForNotice2 = ImServiceLocator.getImService().getSessionForNotice();
        // Intrinsics.areEqual accepts null, so a missing session or aid gives false instead of
        // throwing.
        return Intrinsics.areEqual(sessionForNotice2 != null ? (Object) sessionForNotice2.aid : (Object) null, (Object) "325528");
    }
}
