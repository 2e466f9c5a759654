/*
 * Polls TokenUnionDependManager.getConfig on a background Timer thread until it returns a
 * non-empty string, then passes that string to the listener and cancels both the timer and the
 * task. The listener therefore runs on the timer thread, not on the caller's thread. cancelTimers
 * can also be called from outside to stop polling early.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.helper;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionDependManager;
import com.bytedance.ug.sdk.luckydog.tokenunion.utils.TokenUnionLogger;

import java.util.Timer;
import java.util.TimerTask;

public class ConfigUpdateManager {
    public Timer timer;
    public ConfigUpdateListener listener;
    public TimerTask timerTask;

    public static class InstanceHolder {
        public static ConfigUpdateManager INSTANCE = new ConfigUpdateManager();
    }

    public static ConfigUpdateManager getInstance() {
        return ConfigUpdateManager.InstanceHolder.INSTANCE;
    }

    private ConfigUpdateManager() {

    }

    /**
     * Both fields are nulled after cancelling, so calling this again does nothing.
     */
    public void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public interface ConfigUpdateListener {
        void onConfigUpdated(String config);
    }

    public void start(ConfigUpdateListener listener) {
        timer = new Timer("TokenUnionSDK_ConfigUpdateManager");
        this.listener = listener;

        // polls every 100 ms until a config is available, then notifies once and stops
        timerTask = new TimerTask() {
            @Override
            public void run() {
                String config = TokenUnionDependManager.getInstance().getConfig();

                if (TextUtils.isEmpty(config)) return;

                TokenUnionLogger.logInfo("ConfigUpdateManager", "ConfigUpdateManager onConfigUpdate");

                if (ConfigUpdateManager.this.listener != null) {
                    ConfigUpdateManager.this.listener.onConfigUpdated(config);
                }
                cancelTimers();
            }
        };
        // A zero delay makes the first check run at once; the cancel inside run() ends the
        // schedule after the first non-empty result.
        timer.schedule(timerTask, 0, 100);
    }
}
