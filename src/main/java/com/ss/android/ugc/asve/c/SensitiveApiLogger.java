/*
 * Formats a message naming a sensitive API action and its parameters, and the hotfix proxy can
 * intercept the call first.
 */
package com.ss.android.ugc.asve.c;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SensitiveApiLogger {
    public static ChangeQuickRedirect changeRedirect;
    public static final SensitiveApiLogger INSTANCE = new SensitiveApiLogger();

    /**
     * A null actionName or params does not throw, since string concatenation renders null as the
     * text null.
     */
    public final void logSensitiveAction(String actionName, String params) {
        if (!PatchProxy.proxy(new Object[]{actionName, params}, this, changeRedirect, false, 2566).isSupported) {
            // The message is built but not written anywhere.
            String message = "SensitiveApiManagement: call SensitiveApiAction: actionName: " + actionName + ", params: " + params;
        }
    }
}
