/*
 * Forwards SessionLogger calls to one implementation chosen at class initialisation:
 * NewSessionLogger when ImAbTestEnabledFlag is on, LegacySessionLogger otherwise. Callers use the
 * INSTANCE singleton. Each overridden method first offers the call to PatchProxy and reaches the
 * delegate only when the result is not isSupported.
 */
package com.ss.android.ugc.aweme.im;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestEnabledFlag;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.core.RefMsgHint;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ImServiceDelegate implements SessionLogger {
    public static final ImServiceDelegate INSTANCE = new ImServiceDelegate();

    /**
     * Declared after INSTANCE, which must already exist because resolveDelegate is called on it;
     * being static final, the choice holds for the whole process.
     */
    public static final SessionLogger delegate = INSTANCE.resolveDelegate();

    public static ChangeQuickRedirect patchRedirect;

    // Picks the implementation by the A/B flag.
    private final SessionLogger resolveDelegate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9431);
        if (proxy.isSupported) {
            return (SessionLogger) proxy.result;
        }
        if (ImAbTestEnabledFlag.INSTANCE.isEnabled()) {
            return new NewSessionLogger();
        }
        return new LegacySessionLogger();
    }

    @Override // com.ss.android.ugc.aweme.im.SessionLogger
    public RefMsgHint getRefMsgHint(Message2 message2, boolean z) {
        // The boolean reaches the proxy as byte 1 or 0; on a handled call the proxy's result
        // replaces the delegate's.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2, z ? (byte) 1 : 0}, this, patchRedirect, false, 9430);
        if (proxy.isSupported) {
            return (RefMsgHint) proxy.result;
        }
        return delegate.getRefMsgHint(message2, z);
    }

    @Override // com.ss.android.ugc.aweme.im.SessionLogger
    public void openSession(Context context, String str) {
        if (!PatchProxy.proxy(new Object[]{context, str}, this, patchRedirect, false, 9432).isSupported) {
            delegate.openSession(context, str);
        }
    }

    @Override // com.ss.android.ugc.aweme.im.SessionLogger
    public List<BaseContent> getRelatedContents(BaseContent baseContent, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseContent, str}, this, patchRedirect, false, 9433);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return delegate.getRelatedContents(baseContent, str);
    }

    public static void showToast(Context context, String text) {
        // Creates and shows the toast directly, with no proxy check.
        DmtToast.makeToast(context, text).show();
    }
}
