package com.ss.android.common.applog;

/**
 * Switches of the legacy log client: launch count and whether events go through the new tracker.
 */
public final class AppLog {
    private static volatile int appCount;
    private static volatile boolean switchToBdtracker;
    private static volatile AbSdkVersionCallback abSdkVersionCallback;
    private static volatile boolean activeOnce;
    private static volatile boolean enableEventUserId;
    private static volatile int eventFilterEnable;
    private static volatile com.ss.android.common.a_2 appContext;

    private AppLog() {
    }

    public static void addAppCount() {
        appCount++;
    }

    public static void setSwitchToBdtracker(boolean enable) {
        switchToBdtracker = enable;
    }

    /**
     * The app's identity (aid, channel, versions, device id) the logs are sent under.
     */
    public static void setAppContext(com.ss.android.common.a_2 context) {
        appContext = context;
    }

    public static boolean isSwitchToBdtracker() {
        return switchToBdtracker;
    }

    /**
     * The device id that device registration gave, or null before it.
     */
    public static String getServerDeviceId() {
        return com.bytedance.applog.a_2.h();
    }

    /**
     * The app id (aid) the logs are sent under: the app's type.
     */
    public static int getAppId() {
        return com.ss.android.ugc.sicily.app.AppInfo2.instance.getType();
    }

    public static void setActiveOnce(boolean once) {
        activeOnce = once;
    }

    public static void setEnableEventUserId(boolean enable) {
        enableEventUserId = enable;
    }

    /**
     * Turns the server-side event filter on (1) or off (0) for this context's logs.
     */
    public static void setEventFilterEnable(android.content.Context context, int enable) {
        eventFilterEnable = enable;
    }

    /**
     * The install id that device registration gave, or null before it.
     */
    public static String getInstallId() {
        return com.bytedance.applog.a_2.i();
    }

    public static void registerAbSdkVersionCallback(AbSdkVersionCallback callback) {
        abSdkVersionCallback = callback;
    }

    /**
     * Gives the AB version to log, from the log SDK's own one.
     */
    public interface AbSdkVersionCallback {
        String getAbSdkVersion(String sdkVersion);
    }

    /**
     * Whether logs are encrypted, whether v3 events are sent and whether unsent logs are recovered.
     */
    public interface ILogEncryptConfig {
        boolean getEncryptSwitch();

        boolean getEventV3Switch();

        boolean getRecoverySwitch();
    }
}
