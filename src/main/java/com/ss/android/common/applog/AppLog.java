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
    private static volatile boolean notRequestSender;
    private static volatile String releaseBuild;
    private static volatile boolean useGoogleAdId;
    private static volatile ILogEncryptConfig logEncryptConfig;
    private static volatile AliYunHandler aliYunHandler;
    private static volatile android.os.Bundle customerHeader;
    private static volatile boolean enableEventInTouristMode;
    private static volatile boolean touristMode;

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

    public static com.ss.android.common.a_2 getAppContext() {
        return appContext;
    }

    /**
     * Whether this process leaves sending the logs to another one.
     */
    public static void setIsNotRequestSender(boolean notSender) {
        notRequestSender = notSender;
    }

    public static void setReleaseBuild(String build) {
        releaseBuild = build;
    }

    public static String getReleaseBuild() {
        return releaseBuild;
    }

    public static void setUseGoogleAdId(boolean use) {
        useGoogleAdId = use;
    }

    public static void setLogEncryptConfig(ILogEncryptConfig config) {
        logEncryptConfig = config;
    }

    public static ILogEncryptConfig getLogEncryptConfig() {
        return logEncryptConfig;
    }

    public static void registerLogRequestCallback(LogTrace.LogRequestTraceCallback callback) {
        LogTrace.register(callback);
    }

    /**
     * The listener hears when the ids are known on this device (a local config) and when the log
     * SDK learns an AB config from the server (a remote one).
     */
    public static void setConfigUpdateListener(final ConfigUpdateListener listener) {
        com.bytedance.applog.a_2.a(new com.bytedance.applog.d_2() {
            @Override
            public void a(String bdInstallId, String ssId, String abSdkVersion) {
                listener.onConfigUpdate();
            }

            @Override
            public void a(boolean changed, org.json.JSONObject abConfig) {
                listener.onRemoteConfigUpdate(changed);
            }

            @Override
            public void b(boolean changed, org.json.JSONObject abConfig) {
            }

            @Override
            public void a(boolean preInstall, String bdInstallId, String deviceId, String ssId, String installId,
                    String userUniqueId, String clientUdid) {
            }

            @Override
            public void a(String abClient, String abVersion) {
            }
        });
    }

    public static void setAliYunHanlder(AliYunHandler handler) {
        aliYunHandler = handler;
    }

    /**
     * Extra header fields sent with the logs, such as the web user agent.
     */
    public static void setCustomerHeader(android.os.Bundle header) {
        customerHeader = header;
    }

    public static void setEnableEventInTouristMode(boolean enable) {
        enableEventInTouristMode = enable;
    }

    public static void setTouristMode(boolean tourist) {
        touristMode = tourist;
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
     * Hears of config updates: local ones and those the server sends.
     */
    public interface ConfigUpdateListener {
        void onConfigUpdate();

        void onRemoteConfigUpdate(boolean changed);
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
