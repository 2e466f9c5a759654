/*
 * When run, builds a JSON description of one task from its pool's name and description and the
 * task's toString.
 */
package com.bytedance.platform.godzilla.thread.trace;

import com.bytedance.platform.godzilla.thread.NamedExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ThreadPoolExecutor;

public class PoolTaskInfoTask implements Runnable {
  public ThreadPoolExecutor pool;
  public Runnable task;

  public PoolTaskInfoTask(ThreadPoolExecutor pool, Runnable task) {
    this.task = task;
    this.pool = pool;
  }

  @Override
  public void run() {
    JSONObject jsonObject = new JSONObject();
    try {
      // pool must be a NamedExecutor or the cast throws, and a null task makes task.toString throw
      // NullPointerException.
      jsonObject.put("poolName", ((NamedExecutor) pool).getName());
      jsonObject.put("poolInfo", pool.toString());
      jsonObject.put("task", task.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

}
