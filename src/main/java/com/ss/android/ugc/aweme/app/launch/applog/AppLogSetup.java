package com.ss.android.ugc.aweme.app.launch.applog;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ies.ugc.applog.AppContextImpl;
import com.ss.android.common.applog.AppLog;

/**
 * First step of the launch-time log setup: gives the log client the app's context and release
 * build, so the common params it puts together can be read before the full init runs.
 */
public final class AppLogSetup {
    private AppLogSetup() {
    }

    public static void init() {
        AppLog.setReleaseBuild(AppContextManager.INSTANCE.getReleaseBuild());
        AppLog.setAppContext(AppContextImpl.INSTANCE);
    }
}
