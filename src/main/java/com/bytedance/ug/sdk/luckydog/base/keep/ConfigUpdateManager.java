/*
 * Polls every 100 ms on a background Timer until the SDK config reports a non-empty device id,
 * then hands that id to the registered callback and tears the polling down. init stores the
 * callback, builds the timer and task, and starts polling at once. destroy cancels both and clears
 * the fields; the task calls it itself right after delivering, so the callback fires once per
 * init.
 */
package com.bytedance.ug.sdk.luckydog.base.keep;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import java.util.Timer;
import java.util.TimerTask;

public class ConfigUpdateManager {

    public interface ICallback {
        void onConfigUpdate(String deviceId);
    }

    public Timer mTimer;
    public TimerTask mTimerTask;
    public ICallback mConfigUpdateCallback;

    public static class Singleton {
        public static ConfigUpdateManager sInstance = new ConfigUpdateManager();
    }

    private ConfigUpdateManager() {
    }

    public static ConfigUpdateManager getInstance() {
        return Singleton.sInstance;
    }

    public void destroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    public void init(ICallback callback) {
        mTimer = new Timer("ConfigUpdateManager");
        mConfigUpdateCallback = callback;
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                String deviceId = SdkConfigManager.getInstance().getDeviceId();
                if (TextUtils.isEmpty(deviceId)) {
                    return;
                }
                LuckyDogLogger.info("ConfigUpdateManager", "ConfigUpdateManager onConfigUpdate");
                if (mConfigUpdateCallback != null) {
                    mConfigUpdateCallback.onConfigUpdate(deviceId);
                }
                // Stopping here makes delivery one-shot; without it the callback would run again
                // on every 100 ms tick.
                destroy();
            }
        };
        // Delay 0 and period 100 ms: the first check runs immediately, and an empty id just waits
        // for the next tick.
        mTimer.schedule(mTimerTask,0,100);
    }
}
