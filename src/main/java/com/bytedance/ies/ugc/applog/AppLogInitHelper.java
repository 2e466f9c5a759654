/*
 * Startup task that gathers build metadata into a BuildInfo, mostly from AppContextManager but
 * with the server device id from AppLog. It passes the BuildInfo to AppLogBootstrap.init together
 * with the application and the current process name. StartupTask runs it on a background thread.
 */
package com.bytedance.ies.ugc.applog;

import android.app.Application;
import android.content.Context;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.info.BuildInfo;

import com.ss.android.ugc.aweme.init.InitTask;

import kotlin.Metadata;

@Metadata
public final class AppLogInitHelper implements InitTask {
    public final Application application;

    @Override // com.ss.android.ugc.aweme.init.InitTask
    public void run(Context context) {
        BuildInfo buildInfo = new BuildInfo.Builder()
                .setGitInfo(AppContextManager.INSTANCE.getGitBranch(), AppContextManager.INSTANCE.getGitSHA())
                .setChannel(AppContextManager.INSTANCE.getChannel())
                .setBuildType(AppContextManager.INSTANCE.isDebug() ? BuildInfo.BuildType.DEBUG
                        : BuildInfo.BuildType.RELEASE)
                .setDeviceId(AppLog.getServerDeviceId())
                .setVersionName(AppContextManager.INSTANCE.getBussinessVersionName())
                .setVersionCode((int) AppContextManager.INSTANCE.getBussinessVersionCode())
                .setAppId(AppContextManager.INSTANCE.getAppId())
                .build();
        // The process name comes from the context argument, while the stored application is the
        // one passed to init.
        AppLogBootstrap.init(this.application, buildInfo, ProcessUtils.getCurrentProcessName(context));
    }

    public AppLogInitHelper(Application application) {
        this.application = application;
    }
}
