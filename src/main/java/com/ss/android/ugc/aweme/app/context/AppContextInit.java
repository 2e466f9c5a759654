package com.ss.android.ugc.aweme.app.context;

import android.app.Application;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * Hands the application to the app-context library before anything reads it.
 */
public final class AppContextInit {
    private AppContextInit() {
    }

    public static void init(Application application) {
        AppContextManager.init(application);
    }
}
