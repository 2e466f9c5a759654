/*
 * Keeps a tag for log messages. logInfo and logWarning have empty bodies after the patch check, so
 * neither writes anything unless a patch handles the call.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class PublishLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String tag;

    public PublishLogger(String str) {
        this.tag = str;
    }

    public final void logInfo(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 64111).isSupported) {
        }
    }

    public final void logWarning(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 64110).isSupported) {
        }
    }
}
