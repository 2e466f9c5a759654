/*
 * Registers the editor context's IESAppLogger callback with the shared IESAppLogger instance,
 * keyed by a session id.
 */
package com.ss.android.ugc.asve;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.common.IESAppLogger;
import com.ss.android.ugc.asve.context.EditorContext;

import kotlin.Metadata;

@Metadata
public final class AppLogKt {
    public static ChangeQuickRedirect quickRedirect;

    public static final void setupAppLogger(EditorContext editorContext) {
        if (!PatchProxy.proxy(new Object[]{editorContext}, null, quickRedirect, true, 18).isSupported) {
            IESAppLogger.Callback appLogger = editorContext.getAppLogger();
            // With no callback, nothing is registered. The session id is read from AVEnv's current
            // config rather than the argument, so AVEnv.config must already be set, as it is when
            // VESDKInitializer calls this.
            if (appLogger != null) {
                IESAppLogger.sharedInstance().setAppLogCallback(AVEnv.instance.getConfig().getSessionId(), appLogger, false);
            }
        }
    }
}
