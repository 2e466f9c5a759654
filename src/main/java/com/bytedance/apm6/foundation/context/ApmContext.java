package com.bytedance.apm6.foundation.context;

import android.app.Application;

/**
 * The application the APM SDK was started with; set once at the SDK's start, before any monitor
 * is built.
 */
public final class ApmContext {
    private static volatile Application application;

    private ApmContext() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
