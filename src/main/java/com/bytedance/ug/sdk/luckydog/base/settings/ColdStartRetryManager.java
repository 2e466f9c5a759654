/*
 * Retries an activity settings refresh once after a failed fetch. register subscribes failListener
 * on EventBus, and each failure event arrives as an IntPair of scene and fail code. Only scene 1
 * or 3 combined with code -12 or -15 schedules a retry 6000 ms later on a named Timer. The task
 * calls LuckyDogSettingsManager.updateActivitySettings with the failing scene and then unregister,
 * which unsubscribes and cancels the timer and task. Later failures are therefore ignored until
 * register is called again. The singleton is created lazily through a holder class.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.ug.sdk.luckydog.base.callback.EventBus;
import com.bytedance.ug.sdk.luckydog.base.callback.EventCallback;
import com.bytedance.ug.sdk.luckydog.base.event.IntPair;
import com.bytedance.ug.sdk.luckydog.base.log.LuckyDogLogger;

import java.util.Timer;
import java.util.TimerTask;

public class ColdStartRetryManager {

    /**
     * The raw-typed callback forwards every event to onSettingsFail by casting it to IntPair.
     */
    public final EventCallback<IntPair> failListener = new EventCallback() {
        @Override
        public void onCall(Object event) {
            onSettingsFail((IntPair) event);
        }

        public void onSettingsFail(IntPair event) {
            int scene = event.first;
            int failCode = event.second;
            LuckyDogLogger.debug("SettingsColdStartRetry", "SettingsFailEvent, scene is " + scene +
                    ", failCode is " + failCode);

            // Both checks must pass. (1, -12) schedules a retry, while (2, -12) or (3, 0) return
            // here without touching the timer.
            if (!isRetryScene(scene) || !isRetryCode(failCode)) {
                return;
            }

            try {
                // Each matching event cancels any pending Timer, then creates its own Timer thread
                // and overwrites both fields.
                if (retryTimer != null) {
                    retryTimer.cancel();
                }
                retryTimer = new Timer("SettingsColdStartRetry");
                retryTask = new TimerTask() {
                    @Override
                    public void run() {
                        LuckyDogLogger.debug("SettingsColdStartRetry", "no network, updateActivitySettings called");
                        LuckyDogSettingsManager.updateActivitySettings(scene);
                        unregister();
                    }
                };
                // A second matching event within the 6000 ms restarts the wait from that event,
                // because the older Timer was cancelled above.
                retryTimer.schedule(retryTask, 6000L);
            } catch (Throwable e) {
                LuckyDogLogger.error("SettingsColdStartRetry", "SettingsFailEvent, throwable is " + e);
            }
        }
    };

    public Timer retryTimer;

    public TimerTask retryTask;

    public static class InstanceHolder {
        public static final ColdStartRetryManager INSTANCE = new ColdStartRetryManager();
    }

    public static ColdStartRetryManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ColdStartRetryManager() {

    }

    public void register() {
        LuckyDogLogger.debug("SettingsColdStartRetry", "registerColdStartFailEvent called");
        EventBus.subscribe(failListener);
    }

    public void unregister() {
        EventBus.unsubscribe(failListener);
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }

        if (retryTask != null) {
            retryTask.cancel();
            retryTask = null;
        }
    }

    public boolean isRetryScene(int scene) {
        return 1 == scene ||
                3 == scene;
    }

    /**
     * 是否为无网错误码（-12，-15）
     */
    public boolean isRetryCode(int code) {
        return -12 == code || -15 == code;
    }

}
