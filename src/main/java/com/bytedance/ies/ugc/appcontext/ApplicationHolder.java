package com.bytedance.ies.ugc.appcontext;

import android.app.Application;

/**
 * The Application of the shared ugc modules, taken from the provider the host sets; until one is
 * set, the application context of AppContextManager stands in when it is an Application.
 */
public final class ApplicationHolder {
    private static volatile ApplicationProvider applicationProvider;

    private ApplicationHolder() {
    }

    public static void setApplicationProvider(ApplicationProvider provider) {
        applicationProvider = provider;
    }

    public static Application getApplication() {
        ApplicationProvider provider = applicationProvider;
        if (provider != null) {
            return provider.getApplication();
        }
        return AppContextManager.getApplicationContext() instanceof Application
                ? (Application) AppContextManager.getApplicationContext() : null;
    }
}
