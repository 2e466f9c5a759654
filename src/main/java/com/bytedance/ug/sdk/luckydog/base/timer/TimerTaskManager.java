/*
 * Singleton that calls a listener's onTick every intervalSec seconds on a background Timer. init
 * sets the listener and replaces the default of 5 only when given a positive interval.
 * startTimerTask creates the timer and task if they are absent and schedules the first tick one
 * interval later. stopTimerTask cancels both and clears them, so a later start builds fresh ones.
 */
package com.bytedance.ug.sdk.luckydog.base.timer;

import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import java.util.Timer;
import java.util.TimerTask;

public class TimerTaskManager {

    public Timer timer;
    public int intervalSec = 5; // 每隔5秒触发onTick
    public TimerTask timerTask;
    public TickListener listener;

    public static class InstanceHolder {
        public static final TimerTaskManager INSTANCE = new TimerTaskManager();
    }

    public static TimerTaskManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TimerTaskManager() {
    }

    public void init(int intervalSec, TickListener listener) {
        LuckyDogLogger.debug("TimerTaskManager", "init() on call; intervalSec = " + intervalSec);
        this.listener = listener;
        if (intervalSec > 0) {
            this.intervalSec = intervalSec;
        }
    }

    public synchronized void startTimerTask() {
        LuckyDogLogger.debug("TimerTaskManager", "startTimerTask() called");
        if (timer == null) {
            timer = new Timer("AppActivateTimerManager");
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTick(intervalSec);
                    }
                }
            };
        }
        // With intervalSec 5, both the delay and the period are 5000 ms. Each tick reads listener
        // and intervalSec when it runs, so a later init changes the value passed to onTick, but
        // the schedule keeps its original period.
        timer.schedule(timerTask, intervalSec * 1000L, intervalSec * 1000L);
    }

    public synchronized void stopTimerTask() {
        LuckyDogLogger.debug("TimerTaskManager", "stopTimerTask() called");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public interface TickListener {
        void onTick(int intervalSec);
    }
}
