/*
 * Starts and stops device vibration through one lazily fetched Vibrator and tracks whether a start
 * awaits a stop.
 */
package com.bytedance.ug.sdk.luckydog.base.shake;

import android.content.Context;
import android.os.Vibrator;

import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

public class VibrateManager {

    public Vibrator vibrator;
    // isVibrate标志是否正在震动，即:是否调用了startVibrate方法但没有调用stopVibrate方法
    public volatile boolean vibrating;

    private VibrateManager() {
    }

    public static VibrateManager getInstance()
    {
        return VibrateManager.VibrateManagerHolder.INSTANCE;
    }


    public synchronized void stopVibrate() {
        LuckyDogLogger.debug("VibrateManager", "stopVibrate() on call; mIsVibrate = " + vibrating);
        // Before any start the vibrator is still null, and only the flag is reset.
        if (vibrator != null) {
            vibrator.cancel();
        }
        vibrating = false;
    }

    /**
     * Cancels any running vibration first, so a new call restarts with the new duration. It
     * returns true whenever it returns normally, and vibrating stays true after the vibration ends
     * by itself until stopVibrate() is called.
     */
    public synchronized boolean startVibrate(final long durationMs) {
        LuckyDogLogger.debug("VibrateManager", "startVibrate() on call; durationMs = " + durationMs + "; mIsVibrate = " + vibrating);
        if (vibrator == null) {
            vibrator = (Vibrator) SdkConfigManager.getInstance().getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.cancel();
        vibrator.vibrate(durationMs);
        vibrating = true;
        return vibrating;
    }

    public static class VibrateManagerHolder {
        public static final VibrateManager INSTANCE = new VibrateManager();
    }


}
