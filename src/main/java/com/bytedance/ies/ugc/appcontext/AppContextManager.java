package com.bytedance.ies.ugc.appcontext;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.sicily.app.AppInfo2;

import java.lang.ref.WeakReference;

/**
 * The application context and the app's build facts (aid, channel, versions, git info) for the
 * shared ugc modules. init takes the context at start-up (ChannelConfigTask, right after it
 * configures AppInfo2, and again the IM entry through AppContextInit); the build facts are read
 * from AppInfo2. channel and tweakedChannel are fields of their own because HookExecutor
 * overwrites them by name through reflection.
 */
public final class AppContextManager {
    public static final AppContextManager INSTANCE = new AppContextManager();

    private static volatile Context applicationContext;
    private static volatile String channel;
    private static volatile String tweakedChannel;
    private static volatile ApiHost apiHost;
    private static volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static boolean tracking;
    private static volatile int startedActivities;

    /**
     * The host the API requests go to.
     */
    public static final class ApiHost {
        public final String host;

        public ApiHost(String host) {
            this.host = host;
        }
    }

    private AppContextManager() {
    }

    /**
     * Takes the application context and the channel; the first call with an Application also
     * starts following the resumed activity for getCurrentActivity.
     */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        applicationContext = appContext != null ? appContext : context;
        channel = AppInfo2.instance.getChannel();
        tweakedChannel = channel;
        if (!tracking && applicationContext instanceof Application) {
            tracking = true;
            ((Application) applicationContext).registerActivityLifecycleCallbacks(new ActivityFollower());
        }
    }

    /**
     * Null until init has run.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * True while no activity of the app is started (on screen), before init included.
     */
    public static boolean isAppBackground() {
        return startedActivities <= 0;
    }

    /**
     * The activity resumed last, or null once it is destroyed or before any was resumed.
     */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static int getAppId() {
        return AppInfo2.instance.getType();
    }

    public static String getAppName() {
        return AppInfo2.instance.getAppName();
    }

    /**
     * The name the launcher shows for the app, its application label.
     */
    public static String getStringAppName() {
        Context context = applicationContext;
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getChannel() {
        return channel;
    }

    public static String getTweakedChannel() {
        return tweakedChannel;
    }

    public static boolean isDebug() {
        return AppInfo2.instance.isDebuggable();
    }

    /**
     * The overseas flavour is the one built for a region other than CN.
     */
    public static boolean isMusically() {
        return !"CN".equals(AppInfo2.instance.getRegion());
    }

    /**
     * This app is built in its full flavour only.
     */
    public static boolean isDouyinLite() {
        return false;
    }

    /**
     * The package's own version, as in the manifest.
     */
    public static String getVersionName() {
        return AppInfo2.instance.getOuterVersionName();
    }

    public static long getVersionCode() {
        return AppInfo2.instance.getOuterVersionCode();
    }

    public static long getUpdateVersionCode() {
        return AppInfo2.instance.getUpdateVersionCode();
    }

    /**
     * The version of the business code, the one the event log reports.
     */
    public static String getBussinessVersionName() {
        return AppInfo2.instance.getVersionName();
    }

    public static long getBussinessVersionCode() {
        return AppInfo2.instance.getVersionCode();
    }

    public static String getGitBranch() {
        return AppInfo2.instance.getGitBranch();
    }

    public static String getGitSHA() {
        return AppInfo2.instance.getGitSha();
    }

    public static String getReleaseBuild() {
        return AppInfo2.instance.getReleaseBuild();
    }

    /**
     * The app registers no key of its own with the feedback service.
     */
    public static String getFeedbackAppKey() {
        return "";
    }

    /**
     * The host set by setHost, else the app's API host from AppInfo2.
     */
    public static ApiHost getApiHost() {
        ApiHost host = apiHost;
        return host != null ? host : new ApiHost(AppInfo2.getStringHolder().text);
    }

    /**
     * Only the first host, the API host, is read back here (getApiHost).
     */
    public static void setHost(String host, String secondHost, String thirdHost) {
        apiHost = new ApiHost(host);
    }

    private static final class ActivityFollower implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
    }
}
