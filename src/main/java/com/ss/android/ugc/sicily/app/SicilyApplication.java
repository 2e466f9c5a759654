package com.ss.android.ugc.sicily.app;

import android.app.Application;
import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskRunner;
import com.ss.android.ugc.sicily.businessluancher.BusinessLauncher;
import com.ss.android.ugc.sicily.foundationlauncher.AppLauncher;

/**
 * The app's Application. The lego runtime is attached first; the foundation launcher then runs
 * its attach tasks, and at create its enter tasks and main-process tasks, before the business
 * launcher starts the business init tasks.
 */
public class SicilyApplication extends Application {
    public AppLauncher appLauncher;
    public BusinessLauncher businessLauncher;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LegoTaskRunner.INSTANCE.init(this);
        appLauncher = new AppLauncher(this);
        appLauncher.onContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appLauncher.runAppEnterTasks();
        appLauncher.runMainProcessTasks();
        businessLauncher = new BusinessLauncher(this);
        businessLauncher.initExternalServices(this);
        businessLauncher.startInitTasks();
        businessLauncher.onAppStart();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        appLauncher.onTrimMemory(level);
        businessLauncher.onTrimMemory(level);
    }
}
