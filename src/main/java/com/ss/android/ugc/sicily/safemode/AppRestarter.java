package com.ss.android.ugc.sicily.safemode;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.util.List;

/**
 * Process checks for safe mode: whether this process is the main one and whether it is in the
 * foreground; and the restart that safe mode ends with.
 */
public final class AppRestarter {
    private AppRestarter() {
    }

    public static boolean isForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = currentProcess(context);
        return info != null && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager.RunningAppProcessInfo info = currentProcess(context);
        return info != null && context.getPackageName().equals(info.processName);
    }

    /**
     * Starts the app's launcher activity in a fresh task and ends this process, so the app comes
     * back from a clean start.
     */
    public static void restart(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        Process.killProcess(Process.myPid());
    }

    private static ActivityManager.RunningAppProcessInfo currentProcess(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info;
            }
        }
        return null;
    }
}
