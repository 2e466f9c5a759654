package com.bytedance.ies.ugc.appcontext;

import android.app.Activity;
import android.content.Context;

/**
 * The application context and the app's activities for the shared ugc modules, read from
 * AppContextManager and ActivityStack.
 */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    private AppContextHolder() {
    }

    public static Context getContext() {
        return AppContextManager.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return AppContextManager.getApplicationContext();
    }

    public Activity getCurrentActivity() {
        return AppContextManager.getCurrentActivity();
    }

    public Activity getTopActivity() {
        return ActivityStack.INSTANCE.getTopActivity();
    }

    public boolean isAppBackground() {
        return AppContextManager.isAppBackground();
    }
}
