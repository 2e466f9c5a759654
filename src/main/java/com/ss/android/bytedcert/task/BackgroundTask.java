package com.ss.android.bytedcert.task;

/**
 * Runs one piece of work on a thread of its own.
 */
public class BackgroundTask {
    private final Runnable work;

    public BackgroundTask(Runnable work) {
        this.work = work;
    }

    public void start() {
        Thread thread = new Thread(work, "bytedcert-background");
        thread.start();
    }
}
