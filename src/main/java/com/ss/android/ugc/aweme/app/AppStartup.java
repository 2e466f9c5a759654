package com.ss.android.ugc.aweme.app;

/**
 * The start facts an embedding module hands over before the shared app modules start: debug build,
 * app type, version name, local-test build and overseas flavour. Later calls overwrite them.
 */
public final class AppStartup {
    private static volatile boolean debug;
    private static volatile int appType;
    private static volatile String versionName = "";
    private static volatile boolean localTest;
    private static volatile boolean overseas;

    private AppStartup() {
    }

    public static void init(boolean isDebug, int type, String version, boolean isLocalTest, boolean isOverseas) {
        debug = isDebug;
        appType = type;
        versionName = version;
        localTest = isLocalTest;
        overseas = isOverseas;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static int getAppType() {
        return appType;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static boolean isLocalTest() {
        return localTest;
    }

    public static boolean isOverseas() {
        return overseas;
    }
}
