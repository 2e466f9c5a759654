/*
 * When run, captures a snapshot of one pool thread as JSON: the pool's name and description, the
 * thread's name, and its stack as text.
 */
package com.bytedance.platform.godzilla.thread.trace;

import com.bytedance.platform.godzilla.thread.NamedExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ThreadPoolExecutor;

public class PoolStackDumpTask implements Runnable {
  public ThreadPoolExecutor pool;
  public Thread thread;
  public Runnable task;

  @Override
  public void run() {
    JSONObject infoJO = new JSONObject();
    try {
      // pool must be a NamedExecutor, or this cast throws ClassCastException.
      infoJO.put("poolName", ((NamedExecutor) pool).getName());
      infoJO.put("poolInfo", pool.toString());
      infoJO.put("threadName", thread.getName());
      // The stack is read when run executes, not when the task is constructed, so it reflects the
      // thread's state after any posting delay.
      infoJO.put("stack", PoolMonitor.formatStack(thread.getStackTrace()));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public PoolStackDumpTask(ThreadPoolExecutor pool, Thread thread, Runnable task) {
    this.pool = pool;
    this.thread = thread;
    this.task = task;
  }
}
