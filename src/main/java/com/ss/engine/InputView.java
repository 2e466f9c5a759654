package com.ss.engine;

import android.content.Context;

/**
 * The app info that SdkPlayer.setAppInfo hands to the engine: the app, its device and screen.
 */
public class InputView {
    public static Context context;
    public static int appId;
    public static String appName;
    public static String appChannel;
    public static String appVersion;
    public static int screenHeight;
    public static int screenWidth;
    public static String deviceId;
    public static String region;

    public static Context getContext() {
        return context;
    }
}
