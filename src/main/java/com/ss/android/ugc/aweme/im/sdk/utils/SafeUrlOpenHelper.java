/*
 * Opens a URL through the IM service proxy. A null or empty string is rejected with a log line,
 * and nothing happens when ImSdkCore has no proxy.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class SafeUrlOpenHelper {
    public static final SafeUrlOpenHelper INSTANCE = new SafeUrlOpenHelper();
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void openSafeUrl(Context context, String str) {
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 29764).isSupported) {
            return;
        }
        if (str == null || str.length() == 0) {
            ImLog.logInfo("SafeUrlOpenHelper", "openUrl url empty");
            return;
        }
        // A null proxy makes the call a silent no-op, without the log line that the empty-URL case
        // writes.
        IMService2 imService = ImSdkCore.getInstance().getProxy();
        if (imService != null) {
            imService.openUrl(context, str, true);
        }
    }
}
