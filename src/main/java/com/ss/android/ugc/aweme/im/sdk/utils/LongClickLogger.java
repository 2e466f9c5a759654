/*
 * Writes long-click diagnostics to the IM log under the tag "ForLongClick". logLongClick drops
 * null messages. logLongClickDetail writes context, sessionId, position and extra on one line,
 * printing nulls as "null" and the context through its toString.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

public final class LongClickLogger {
    public static ChangeQuickRedirect redirect;
    public static final LongClickLogger INSTANCE = new LongClickLogger();

    public static final void logLongClick(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, null, redirect, true, 29774).isSupported && message != null) {
            ImLog.logInfo("ForLongClick", message);
        }
    }

    public static final void logLongClickDetail(Context context, String sessionId, int position, String extra) {
        if (!PatchProxy.proxy(new Object[]{context, sessionId, Integer.valueOf(position), extra}, null, redirect, true, 29775).isSupported) {
            ImLog.logInfo("ForLongClick", "context:" + context + " sessionId:" + sessionId + " position:" + position + " " + extra);
        }
    }
}
