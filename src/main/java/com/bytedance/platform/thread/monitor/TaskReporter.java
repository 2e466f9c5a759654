/*
 * Posted when a task is submitted. It runs only if beforeExecute has not cancelled it within
 * taskDelayMs, meaning the task waited that long without starting. It then collects the pool name,
 * the pool's state string and the task's toString into a JSONObject.
 */
package com.bytedance.platform.thread.monitor;

import com.bytedance.platform.thread.NamedExecutor;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskReporter implements Runnable{
    public ThreadPoolExecutor pool;
    public Runnable task;

    public TaskReporter(ThreadPoolExecutor pool, Runnable command) {
        this.task = command;
        this.pool = pool;
    }

    @Override
    public void run() {

        JSONObject data = new JSONObject();
        try {
            // As in PoolInfoReporter, the pool must implement NamedExecutor or the cast throws.
            data.put("poolName", ((NamedExecutor) pool).getPoolName());
            data.put("poolInfo", pool.toString());
            data.put("task", task.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
