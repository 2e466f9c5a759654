package com.ss.android.ugc.core.update;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class UpdateLog {

    public static ChangeQuickRedirect changeQuickRedirect;

    // Only the patch hook remains; the message is not written anywhere.
    public static final void log(String msg) {
        // msg reaches only PatchProxy, so a patched body is the only place it can be written.
        if (PatchProxy.proxy(new Object[] {msg}, null, changeQuickRedirect, true, 43480).isSupported) {
            return;
        }
    }
}
