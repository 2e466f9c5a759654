/*
 * Schedules and cancels delayed reporter runnables on a dedicated "pool-monitor" HandlerThread.
 * Both delays default to 10 seconds. The monitoring flag decides whether executors post anything
 * at all.
 */
package com.bytedance.platform.thread.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.platform.thread.HandlerThreads;

import org.json.JSONObject;

public class PoolMonitor {

    public static boolean monitoring = false;
    /**
     * The thread is created and started when the class loads. The Handler on the next line uses
     * its looper, which getLooper waits for.
     */
    public static HandlerThread monitorThread = HandlerThreads.obtainHandlerThread("pool-monitor");
    public static Handler monitorHandler = new Handler(monitorThread.getLooper());
    public static ReportCallback reportCallback;
    public static int monitorDelayMs = 10 * 1000;
    public static int taskDelayMs = 10 * 1000;

    public static boolean isMonitoring() {
        return monitoring;
    }

    public static void removeMonitor(PoolInfoReporter reporter) {
        // removeCallbacks only cancels a reporter that has not run yet. One that has already fired
        // is unaffected.
        monitorHandler.removeCallbacks(reporter);
    }

    public static void postMonitor(PoolInfoReporter reporter) {
        monitorHandler.postDelayed(reporter, monitorDelayMs);
    }

    public static void removeTask(TaskReporter reporter) {
        monitorHandler.removeCallbacks(reporter);
    }

    public static void postTask(TaskReporter reporter) {
        monitorHandler.postDelayed(reporter, taskDelayMs);
    }

    public static void report(String type, JSONObject data) {
        ReportCallback callback = PoolMonitor.reportCallback;
    }

    /**
     * A null array gives "". Each frame is followed by a newline, so frames a and b become
     * "a\nb\n", and an empty array also gives "".
     */
    public static String stackTraceToString(StackTraceElement[] traces) {
        String string = "";
        if (traces == null) {
            return "";
        }
        for (StackTraceElement trace :
                traces) {
            string += trace.toString();
            string += "\n";
        }
        return string;
    }

    public interface ReportCallback {
        void onReport(String type, JSONObject data);
    }
}
