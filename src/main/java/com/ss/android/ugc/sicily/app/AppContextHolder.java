/*
 * Gives static code a way to reach the context stored in AppInfo2; instance and Companion are the
 * same object.
 */
package com.ss.android.ugc.sicily.app;

import android.content.Context;

/**
 * Hands out the application context that AppInfo2 holds.
 */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();
    public static final AppContextHolder Companion = instance;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return AppInfo2.instance.getContext();
    }
}
