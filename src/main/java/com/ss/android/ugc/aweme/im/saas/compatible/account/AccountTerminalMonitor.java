/*
 * Provides a static status-rate monitor entry that takes a service name, a status and extra JSON;
 * its body consults PatchProxy and then returns.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class AccountTerminalMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Singleton instance; the monitor method itself is static.
     */
    public static final AccountTerminalMonitor INSTANCE = new AccountTerminalMonitor();

    public static final void monitorStatusRate(String serviceName, int status, JSONObject extra) {
        if (PatchProxy.proxy(new Object[]{serviceName, Integer.valueOf(status), extra}, null, changeQuickRedirect, true, 9746).isSupported) {
            return;
        }
    }
}
