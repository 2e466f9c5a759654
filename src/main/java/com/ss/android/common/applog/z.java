package com.ss.android.common.applog;

import android.app.Activity;

/**
 * The legacy log client: its init options and the activity session it tracks.
 */
public final class z {
    private static volatile ac options;
    private static volatile Activity currentActivity;
    private static volatile long sessionStart;

    private z() {
    }

    public static void a(ac initOptions) {
        options = initOptions;
    }

    public static ac a() {
        return options;
    }

    /** An activity was created. */
    public static void a(Activity activity) {
        if (currentActivity == null) {
            currentActivity = activity;
        }
    }

    /** An activity was resumed: a session starts if none runs. */
    public static void b(Activity activity) {
        currentActivity = activity;
        if (sessionStart == 0L) {
            sessionStart = System.currentTimeMillis();
        }
    }

    /** The common params as one JSON object, for SDKs that send them as a header. */
    public static org.json.JSONObject c() {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        NetUtil.a(params, true);
        return new org.json.JSONObject(params);
    }

    /** An activity was paused: the session ends. */
    public static void c(Activity activity) {
        if (currentActivity == activity) {
            sessionStart = 0L;
        }
    }
}
