package com.bytedance.bdlocation.client;

import android.content.Context;

import com.bytedance.bdlocation.intf.ILocationHostInfo;
import com.bytedance.bdlocation.monitor.IMonitor;
import com.bytedance.bdlocation.netwok.ILocationNetworkApi;
import com.bytedance.bdlocation.utils.BackgroundProvider;
import com.bytedance.bpea.basics.Cert;

import java.util.Locale;

/**
 * The SDK's global setup, given by the host before init.
 */
public final class BDLocationConfig {
    private static volatile Context context;
    private static String baseUrl;
    private static ILocationHostInfo hostInfo;
    private static BackgroundProvider appBackgroundProvider;
    private static ILocationNetworkApi networkApi;
    private static Locale locale;
    private static IMonitor locationMonitor;
    private static long bootLegitimateTime;
    private static long maxLocationTimeMs = 30_000L;
    private static boolean needCheckLocationService;
    private static boolean uploadWIFI;
    private static boolean uploadBaseSite;
    private static int wifiNum = 10;
    private static volatile int restrictedMode;
    private static volatile int restrictedSubMode;

    private BDLocationConfig() {
    }

    public static void init(Context context, Cert cert) {
        BDLocationConfig.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Throws when init has not been called yet.
     */
    public static void checkInit() {
        if (context == null) {
            throw new IllegalStateException("BDLocationConfig is not initialized");
        }
    }

    public static void setBaseUrl(String baseUrl) {
        BDLocationConfig.baseUrl = baseUrl;
    }

    public static void setHostInfo(ILocationHostInfo hostInfo) {
        BDLocationConfig.hostInfo = hostInfo;
    }

    public static ILocationHostInfo getHostInfo() {
        return hostInfo;
    }

    public static void setAppBackgroundProvider(BackgroundProvider provider) {
        appBackgroundProvider = provider;
    }

    public static BackgroundProvider getAppBackgroundProvider() {
        return appBackgroundProvider;
    }

    public static void setNetworkApi(ILocationNetworkApi api) {
        networkApi = api;
    }

    public static void setLocale(Locale locale) {
        BDLocationConfig.locale = locale;
    }

    public static Locale getLocale() {
        return locale != null ? locale : Locale.getDefault();
    }

    public static void setLocationMonitor(IMonitor monitor) {
        locationMonitor = monitor;
    }

    public static IMonitor getLocationMonitor() {
        return locationMonitor;
    }

    /**
     * How long after start (ms) a cached fix still counts as fresh.
     */
    public static void setBootLegitimateTime(long time) {
        bootLegitimateTime = time;
    }

    public static long getBootLegitimateTime() {
        return bootLegitimateTime;
    }

    public static void setRestrictedMode(int mode, int subMode) {
        restrictedMode = mode;
        restrictedSubMode = subMode;
    }

    /**
     * The longest a single locate may wait for its result, whatever the option asks.
     */
    public static void setMaxLocationTimeMs(long timeMs) {
        maxLocationTimeMs = timeMs;
    }

    public static long getMaxLocationTimeMs() {
        return maxLocationTimeMs;
    }

    /**
     * Whether a locate first checks that the system location service is on.
     */
    public static void setNeedCheckLocationService(boolean need) {
        needCheckLocationService = need;
    }

    public static boolean isNeedCheckLocationService() {
        return needCheckLocationService;
    }

    /**
     * Whether nearby Wi-Fi access points go with the uploaded location data; off until the host
     * turns it on.
     */
    public static void setUploadWIFI(boolean upload) {
        uploadWIFI = upload;
    }

    public static boolean isUploadWIFI() {
        return uploadWIFI;
    }

    /**
     * Whether the registered cell goes with the uploaded location data; off until the host turns
     * it on.
     */
    public static void setUploadBaseSite(boolean upload) {
        uploadBaseSite = upload;
    }

    public static boolean isUploadBaseSite() {
        return uploadBaseSite;
    }

    /**
     * The most Wi-Fi access points uploaded at once, strongest first.
     */
    public static void setWifiNum(int num) {
        wifiNum = num;
    }

    public static int getWifiNum() {
        return wifiNum;
    }
}
