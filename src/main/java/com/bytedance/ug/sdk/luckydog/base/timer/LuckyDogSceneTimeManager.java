/*
 * Tracks when the app is being used and when content is read, and feeds seconds to
 * AppActivateTimerManager on each tick of TimerTaskManager. Usage timing runs while the app is in
 * the foreground, and also in the background while at least one read scene is open; read timing
 * runs whenever a read scene is open. The shared tick task starts when any timing begins and stops
 * only when both usage and read timing are off, which also triggers a flush upload.
 * setConsumeDuration() adds a duration directly, without the ticker.
 */
package com.bytedance.ug.sdk.luckydog.base.timer;

import android.text.TextUtils;

import com.bytedance.ug.sdk.lifecycle.LifecycleUtils;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 按场景统计时长的管理类
 */
public class LuckyDogSceneTimeManager implements TimerTaskManager.TickListener {

// 阅读的场景计时
    public volatile Set<String> mReadScenes = new CopyOnWriteArraySet<>();
    /**
     * Scratch map rebuilt on each tick or setConsumeDuration call before being passed to
     * updateDuration.
     */
    public volatile HashMap<String, Integer> mSceneDurations = new HashMap<>();

    public volatile boolean mIsTimerRunning;

    public volatile boolean mIsInBackground;
// 是否正在使用计时
    public volatile boolean mIsUsageTiming;
// 是否正在阅读计时
    public volatile boolean mIsReadTiming;

    /**
     * Placeholder that stands in for an empty scene id, so start and stop calls without an id
     * still pair up.
     */
    private static final String NULL_READ_SCENE = "null_read_scene";

    public static class SceneTimeManagerHolder {
        public static final LuckyDogSceneTimeManager INSTANCE =
                new LuckyDogSceneTimeManager();
    }

    public static LuckyDogSceneTimeManager getInstance() {
        return SceneTimeManagerHolder.INSTANCE;
    }

    /**
     * Registers this object as the tick listener with 5 passed to init. If the app is already in
     * the foreground, usage timing starts at once, since no enter-foreground event will come for
     * the current session.
     */
    private LuckyDogSceneTimeManager() {
        TimerTaskManager.getInstance().init(5, this);
        if (LifecycleUtils.isInForeground()) {
            LuckyDogLogger.debug("LuckyDogSceneTimeManager", "isForeground() is true");
            mIsInBackground = false;
// 在前台时开始使用计时
            mIsUsageTiming = true;
            tryStartTimerTask();
        }
    }

    public void onEnterBackground() {
        LuckyDogLogger.debug("LuckyDogSceneTimeManager", "onEnterBackground() on call");
        mIsInBackground = true;
        // While a read scene is open, usage keeps counting in the background; the timer then keeps
        // running because tryStopTimerTask needs both flags off.
        if (!mIsReadTiming) {
// 无阅读计时
            mIsUsageTiming = false;
        }
tryStopTimerTask();
    }

    public void onEnterForeground() {
        LuckyDogLogger.debug("LuckyDogSceneTimeManager", "onEnterForeground() on call");
        mIsInBackground = false;
        // 使用计时也要在前台计时
        mIsUsageTiming = true;
        tryStartTimerTask();
    }

    private synchronized void tryStartTimerTask() {
        LuckyDogLogger.debug("LuckyDogSceneTimeManager",
                "tryStarTimerTask() on call; " +
                        "mIsTimerRunning = " + mIsTimerRunning);
        // mIsTimerRunning makes repeated starts (foreground, startTimer) idempotent.
        if (!mIsTimerRunning) {
            TimerTaskManager.getInstance().startTimerTask();
            mIsTimerRunning = true;
        }
    }

    private synchronized void tryStopTimerTask() {
        LuckyDogLogger.debug("LuckyDogSceneTimeManager",
                "tryStopTimerTask() on call; " +
                        "mIsReadTiming = " + mIsReadTiming + "; " +
                        "mIsUsageTiming = " + mIsUsageTiming);
        if (!mIsReadTiming && !mIsUsageTiming) {
            TimerTaskManager.getInstance().stopTimerTask();
            mIsTimerRunning = false;
            // Stopping all timing flushes any pending usage or read seconds at once rather than
            // waiting for a threshold.
            AppActivateTimerManager.getInstance().checkUpload(false);
        }
    }

    public void startTimer(String sceneId) {
        LuckyDogLogger.debug("LuckyDogSceneTimeManager",
                "startTimer(" + sceneId + ") on call;");
        mIsUsageTiming = true;
// 无论前后台，阅读计时都要计时
        mIsReadTiming = true;
        // 解决某些情况下未传 sceneId 的情况
        if (!TextUtils.isEmpty(sceneId)) {
            mReadScenes.add(sceneId);
        } else {
            mReadScenes.add(NULL_READ_SCENE);
        }
        tryStartTimerTask();
    }

    @Override
    public void onTick(int tickSeconds) {
        // Each tick credits tickSeconds to every open named scene. Example: scenes {a,
        // null_read_scene} with tickSeconds 5 give read 5 and scenes {a: 5}, plus usage 5 if usage
        // timing is on.
        mSceneDurations.clear();
        if (mIsReadTiming && !mReadScenes.isEmpty()) {
            for (String sceneId : mReadScenes) {
                if (!NULL_READ_SCENE.equals(sceneId)) {
                    mSceneDurations.put(sceneId, tickSeconds);
                }
            }
        }
        try {
            AppActivateTimerManager.getInstance().updateDuration(
                    mIsUsageTiming ? tickSeconds : 0,
                    mIsReadTiming ? tickSeconds : 0,
                    mSceneDurations,
                    false);
        } catch (ClassCastException e) {
            LuckyDogLogger.error("LuckyDogSceneTimeManager", e.getMessage());
        }
    }

    /**
     * Read timing ends only when the last open scene is removed. Usage timing is turned off too
     * when the app is in the background; in the foreground it keeps running.
     */
    public void stopTimer(String sceneId) {
        LuckyDogLogger.debug("LuckyDogSceneTimeManager",
                "stopTimer(" + sceneId + ") on call;");
        if (!TextUtils.isEmpty(sceneId)) {
            mReadScenes.remove(sceneId);
        } else {
mReadScenes.remove(NULL_READ_SCENE);
        }
// 所有阅读场景都已结束
        if (mReadScenes.isEmpty()) {
            mIsReadTiming = false;
            if (mIsInBackground) {
                mIsUsageTiming = false;
            }
            tryStopTimerTask();
        }
    }

    public void setConsumeDuration(String sceneId, int durationSecond) {
        LuckyDogLogger.debug("LuckyDogSceneTimeManager",
                "setConsumeDuration(" + sceneId + ") is called;" +
                        " durationSecond = " + durationSecond);
        // Zero or negative durations are ignored.
        if (durationSecond < 1) {
            return;
        }
        mSceneDurations.clear();
        if (!TextUtils.isEmpty(sceneId) && !NULL_READ_SCENE.equals(sceneId)) {
            mSceneDurations.put(sceneId, durationSecond);
        }
        // Read time always gets the duration. Usage gets it only when the usage timer is off,
        // since otherwise ticks already add usage seconds. Example: with usage timing on, (scene,
        // 30) sends usage 0, read 30 and {scene: 30}. isBackground=true persists the counters at
        // once.
        AppActivateTimerManager.getInstance().updateDuration(
                mIsUsageTiming ? 0 : durationSecond, durationSecond, mSceneDurations, true);
    }

}
