package com.ss.android.ugc.sicily.safemode;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Process checks for safe mode: whether this process is the main one and whether it is in the
 * foreground.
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
