/*
 * A singleton no-argument Kotlin function that serves as the initializer of the facade's lazy
 * session flag. invoke boxes the result of isEnabled, which reads the enabled field of the IM
 * service's session-for-notice object obtained through the holder.
 */
package com.ss.android.ugc.aweme.im.notice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SessionEnabledProbe extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SessionEnabledProbe INSTANCE = new SessionEnabledProbe();

    public SessionEnabledProbe() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return isEnabled();
    }

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4283);
        // Requires the resolved service and its session object to be non-null.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : NoticeImServiceFacade.holder.getImService().getSessionForNotice().enabled;
    }
}
