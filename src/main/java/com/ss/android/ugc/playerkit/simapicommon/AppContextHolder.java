/*
 * A process-wide holder of the host app's application, config and reporter hooks: the app fills
 * INSTANCE through chained setters, and the static getters read those fields back, giving null
 * until the matching setter has run. The executor is separate static state, created on first
 * request.
 */
package com.ss.android.ugc.playerkit.simapicommon;

import android.app.Application;
import android.content.Context;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the application the player kit was started with, for code that has no context at hand.
 */
public class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public Application application;
    public IAppConfig appConfig;
    public IMonitor monitor;
    public IEvent event;
    public IALog aLog;
    private static ExecutorService executor;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Each setter returns this so setup can chain the calls; a later call replaces the earlier
     * value.
     */
    public AppContextHolder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public AppContextHolder setAppConfig(IAppConfig appConfig) {
        this.appConfig = appConfig;
        return this;
    }

    public AppContextHolder setMonitor(IMonitor monitor) {
        this.monitor = monitor;
        return this;
    }

    public AppContextHolder setEvent(IEvent event) {
        this.event = event;
        return this;
    }

    public AppContextHolder setALog(IALog aLog) {
        this.aLog = aLog;
        return this;
    }

    /**
     * The player kit's background executor, made on first use and shared from then on.
     */
    public static synchronized ExecutorService getExecutor() {
        // The synchronized method makes the null check and creation one step, so concurrent first
        // callers share a single cached pool rather than each making one.
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    /**
     * Returns the application itself as the context, so it is null before setApplication runs.
     */
    public static Context getContext() {
        return INSTANCE.application;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Application getApplication() {
        return INSTANCE.application;
    }

    public static IAppConfig getAppConfig() {
        return INSTANCE.appConfig;
    }

    public static IALog getALog() {
        return INSTANCE.aLog;
    }
}
