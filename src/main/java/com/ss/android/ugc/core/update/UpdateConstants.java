package com.ss.android.ugc.core.update;

import com.ss.android.ugc.sicily.app.AppInfo2;

public class UpdateConstants {

    /**
     * This is read once when the class loads. A later change to the holder's host does not reach
     * these URLs.
     */
    public static final String host = AppInfo2.getStringHolder().text;

    public static final String baseUrl = "https://" + UpdateConstants.host;

    public static final String checkVersionUrl = UpdateConstants.baseUrl + "/check_version/v6/";

    public static final String[] excludedChannels = new String[] { "wo", "SAMSUNG", "google", "91dingzhi", "playback_simulator_test" };
}
