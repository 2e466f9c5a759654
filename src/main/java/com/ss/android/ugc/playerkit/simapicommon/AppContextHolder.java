package com.ss.android.ugc.playerkit.simapicommon;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application the player kit was started with, for code that has no context at hand.
 */
public class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public Application application;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public AppContextHolder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public static Context getContext() {
        return INSTANCE.application;
    }

    public static Context getAppContext() {
        return getContext();
    }
}
