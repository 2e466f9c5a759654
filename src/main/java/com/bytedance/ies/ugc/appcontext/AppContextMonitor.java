package com.bytedance.ies.ugc.appcontext;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the app's last seen state (on screen or in the background, and the activity on top) for
 * the checks that ask for it to be read again before they decide.
 */
public final class AppContextMonitor {
    public static final AppContextMonitor INSTANCE = new AppContextMonitor();

    private volatile boolean appBackground = true;
    private volatile WeakReference<Activity> topActivity = new WeakReference<>(null);

    private AppContextMonitor() {
    }

    /**
     * Reads the state again from the app context.
     */
    public final void refreshState() {
        appBackground = AppContextManager.isAppBackground();
        topActivity = new WeakReference<>(AppContextManager.getCurrentActivity());
    }
}
