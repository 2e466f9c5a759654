/*
 * Callable that initAppLog submits through Task.callInBackground. Calling it runs
 * AppLogInitHelper, with the application serving as both its target and its context, then returns
 * Unit.
 */
package com.bytedance.ies.ugc.applog;

import android.app.Application;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class StartupTask implements Callable<Unit> {
    public final Application application;

    public StartupTask(Application application) {
        this.application = application;
    }

    public final void runInit() {
        Application application2 = this.application;
        new AppLogInitHelper(application2).run(application2);
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        runInit();
        return Unit.INSTANCE;
    }
}
