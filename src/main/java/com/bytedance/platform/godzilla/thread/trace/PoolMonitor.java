/*
 * Runs pool diagnostics on one dedicated handler thread named "pool-monitor", created when the
 * class loads. Stack-dump and task-info runnables are posted with separate delays and can be
 * cancelled before they run, and formatStack turns a stack trace into text.
 */
package com.bytedance.platform.godzilla.thread.trace;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.platform.godzilla.thread.HandlerThreads;

import org.json.JSONObject;

public final class PoolMonitor {
  public static HandlerThread thread = HandlerThreads.createHandlerThread("pool-monitor");
  public static Handler handler = new Handler(thread.getLooper());
  public static Reporter dumpTask;
  /**
   * Delays are in milliseconds and are read on each post, so a change affects only later posts.
   */
  public static int dumpDelayMs = 10000;
  public static int taskDelayMs = 10000;
  public static boolean enabled;

  public static boolean isEnabled() {
    return enabled;
  }

  public static void removeDump(PoolStackDumpTask task) {
    // removeCallbacks matches by Runnable identity, so pass the same instance that was posted.
    handler.removeCallbacks(task);
  }

  public static void postDump(PoolStackDumpTask task) {
    handler.postDelayed(task, dumpDelayMs);
  }

  public static void removeTask(PoolTaskInfoTask task) {
    handler.removeCallbacks(task);
  }

  public static void postTask(PoolTaskInfoTask task) {
    handler.postDelayed(task, taskDelayMs);
  }

  public static String formatStack(StackTraceElement[] stackTrace) {
    // Each frame ends with a newline, and a null array gives an empty string; for example, two
    // frames a and b give "a\nb\n".
    String text = "";
    if (stackTrace == null) {
      return text;
    }
    for (StackTraceElement traceBlock : stackTrace) {
      text += (traceBlock.toString() + "\n");
    }
    return text;
  }

  public static void report(String name, JSONObject infoJO) {
    if (dumpTask != null) {

    }
  }

  public interface Reporter {

    void report(String name, JSONObject infoJO);
  }
}
