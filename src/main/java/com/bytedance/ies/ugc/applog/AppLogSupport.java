package com.bytedance.ies.ugc.applog;

import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.ac;
import com.ss.android.common.applog.ag;
import com.ss.android.common.applog.z;
import com.ss.android.common.util.ProcessUtils;

import kotlin.Metadata;

/**
 * Starts the legacy log client with what initAppLog gave AppLog: the app context, the encryption
 * config and the release build.
 */
@Metadata
public final class AppLogSupport {
    public static final AppLogSupport INSTANCE = new AppLogSupport();

    private AppLogSupport() {
    }

    public final void setup() {
        com.ss.android.common.a_2 appContext = AppLog.getAppContext();
        z.a(ac.a(appContext.getContext(), ProcessUtils.isMainProcess(appContext.getContext()), ag.a, appContext)
                .a(AppLog.getLogEncryptConfig())
                .a(AppLog.getReleaseBuild())
                .a());
    }
}
