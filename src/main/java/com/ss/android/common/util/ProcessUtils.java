package com.ss.android.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Names the process the code runs in. The name is looked up once and then kept.
 */
public final class ProcessUtils {
    private static volatile String currentProcessName;

    private ProcessUtils() {
    }

    /**
     * The main process is the one named after the package.
     */
    public static boolean isMainProcess(Context context) {
        return TextUtils.equals(getCurrentProcessName(context), context.getPackageName());
    }

    /**
     * Starts the launcher activity of the app with that package; false when it is not installed
     * or has none.
     */
    public static boolean launchApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Asks the activity manager for this pid first, then reads /proc/self/cmdline; null when
     * neither answers.
     */
    public static String getCurrentProcessName(Context context) {
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    currentProcessName = info.processName;
                    return currentProcessName;
                }
            }
        }
        currentProcessName = readCmdline();
        return currentProcessName;
    }

    // The cmdline arguments are separated by NUL bytes; the first one is the process name.
    private static String readCmdline() {
        try (FileInputStream input = new FileInputStream("/proc/self/cmdline")) {
            StringBuilder name = new StringBuilder();
            int read;
            while ((read = input.read()) > 0) {
                name.append((char) read);
            }
            return name.toString();
        } catch (IOException e) {
            return null;
        }
    }
}
