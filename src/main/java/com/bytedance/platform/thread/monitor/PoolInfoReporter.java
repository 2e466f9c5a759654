/*
 * Posted on PoolMonitor's handler when a task starts. It runs only if afterExecute has not removed
 * it within the monitor delay. It then collects the pool name, the pool's state string, the worker
 * thread name and that thread's current stack into a JSONObject.
 */
package com.bytedance.platform.thread.monitor;

import com.bytedance.platform.thread.NamedExecutor;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class PoolInfoReporter implements Runnable {

    public Runnable task;
    public Thread thread;
    public ThreadPoolExecutor pool;

    public PoolInfoReporter(ThreadPoolExecutor pool, Thread thread, Runnable task) {
        this.pool = pool;
        this.thread = thread;
        this.task = task;
    }

    @Override
    public void run() {
        JSONObject data = new JSONObject();
        try {
            // The cast works only for pools that implement NamedExecutor; any other pool throws
            // ClassCastException here.
            data.put("poolName", ((NamedExecutor) pool).getPoolName());
            data.put("poolInfo", pool.toString());
            data.put("threadName", thread.getName());
            // The stack is read when this runs on the monitor thread, so it shows where the worker
            // is at that moment, not where the task began.
            data.put("stack", PoolMonitor.stackTraceToString(thread.getStackTrace()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
