package com.bytedance.keva;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Process-wide settings of Keva, set once at start: the context its repositories open their
 * files with (when the app context is not known yet), the repository that SharedPreferences are
 * ported into, and the executor for background work.
 */
public final class KevaBuilder {
    private static final KevaBuilder INSTANCE = new KevaBuilder();

    private volatile Context context;
    private volatile String portedRepoName;
    private volatile Executor executor;

    private KevaBuilder() {
    }

    public static KevaBuilder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public void setPortedRepoName(String portedRepoName) {
        this.portedRepoName = portedRepoName;
    }

    public String getPortedRepoName() {
        return portedRepoName;
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }
}
