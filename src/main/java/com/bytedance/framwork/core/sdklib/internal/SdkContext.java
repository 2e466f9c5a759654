package com.bytedance.framwork.core.sdklib.internal;

import android.content.Context;

import java.io.File;

/**
 * The app context of the SDK monitor and the folders it keeps its files in.
 */
public final class SdkContext {
    private static volatile Context context;

    private SdkContext() {
    }

    public static void setContext(Context appContext) {
        if (appContext != null) {
            context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        }
    }

    public static Context getContext() {
        return context;
    }

    /** The folder of the saved common headers, or null before the SDK has a context. */
    public static File getHeaderDir() {
        return getDir("header");
    }

    /** The folder of the SDK's own log files, or null before the SDK has a context. */
    public static File getLogDir() {
        return getDir("log");
    }

    private static File getDir(String name) {
        Context appContext = context;
        if (appContext == null) {
            return null;
        }
        File dir = new File(new File(appContext.getFilesDir(), "sdk_monitor"), name);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
