/*
 * Static entry point that selects the timing mode and routes app events into the timer classes.
 * init() sets sInitSelf when DependManager supplies no adapter; in that mode the SDK's own scene
 * timing handles foreground, background and start/stop calls. When an adapter exists, the
 * scene-timing calls do nothing and the lifecycle callback only saves counters and triggers a
 * flush upload. Privacy consent and install reporting are forwarded to AppActivateManager.
 */
package com.bytedance.ug.sdk.luckydog.base.timer;

import android.app.Activity;

import com.bytedance.ug.sdk.activity.callback.ActivityCallbackAdapter;
import com.bytedance.ug.sdk.activity.callback.ExtendedActivityCallback;
import com.bytedance.ug.sdk.lifecycle.LifecycleUtils;
import com.bytedance.ug.sdk.luckydog.base.adapter.LegacyShakeProtocol;
import com.bytedance.ug.sdk.luckydog.base.adapter.LegacyShakeProtocolImpl;
import com.bytedance.ug.sdk.luckydog.base.depend.DependManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public class LuckyDogTaskManager {

    /**
     * False until init() runs, so startTimer, stopTimer and setConsumeDuration do nothing before
     * init.
     */
    public static volatile boolean sInitSelf;
    public static volatile AtomicBoolean sInitGuard = new AtomicBoolean(false);

    public static final ExtendedActivityCallback sLifecycleCallbacks =
            new ActivityCallbackAdapter() {
                @Override
                public void onActivityStopped(Activity activity) {
                    super.onActivityStopped(activity);
                    // Enters background only when the last visible activity has stopped, not on
                    // every activity stop.
                    if (sInitSelf && !LifecycleUtils.isInForeground()) {
                        LuckyDogSceneTimeManager.getInstance().onEnterBackground();
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    super.onActivityStarted(activity);
                    // Counters are saved on every activity start, in both modes, before foreground
                    // handling.
                    AppActivateTimerManager.getInstance().saveToPrefs();
                    if (sInitSelf) {
                        LuckyDogSceneTimeManager.getInstance().onEnterForeground();
                    } else {
// 判断是否可以上传计时
                        AppActivateTimerManager.getInstance().checkUpload(false);
                    }
                }
            };

    public static void onPrivacyOk() {
        AppActivateManager.getInstance().onPrivacyOk();
    }

    /**
     * 上报app激活
     */
    public static void reportAppActivate() {
        AppActivateManager.getInstance().tryReportAppActivate(false);
    }

    public static void init() {
        LuckyDogLogger.debug("LuckyDogTaskManager", "init is called");
        // The guard is set only at the end of init, so a call that returns early leaves later
        // calls free to repeat all the setup.
        if (sInitGuard.get()) {
            return;
        }

        LegacyShakeProtocol impl = DependManager.getAdapter();
        sInitSelf = (impl == null);
        LuckyDogLogger.debug("LuckyDogTaskManager", "获取计时适配层；impl == null ? " + (impl == null));

        LifecycleUtils.addAppListener(sLifecycleCallbacks);
        if (sInitSelf) {
            LuckyDogLogger.debug("LuckyDogTaskManager", "init() sdk的场景计时");
        } else {
            LuckyDogLogger.debug("LuckyDogTaskManager", "init() 使用抖极的计时协议");
            // Builds an anonymous subclass of LegacyShakeProtocolImpl; no reference is kept, so
            // only its constructor has an effect.
            new LegacyShakeProtocolImpl() {
            };
        }
        sInitGuard.compareAndSet(false, true);
    }

    public static void persistToken(String schema) {
        TimerTaskHelper.handleSchema(schema);
    }

    /**
     * 是否持久化过 token
     */
    public static boolean isTokenPresent(String schemaId) {
        return TimerTaskHelper.isSchemaValid(schemaId);
    }

    /**
     * 场景计时开始
     */
    public static void startTimer(String sceneId) {
        if (sInitSelf) {
            LuckyDogSceneTimeManager.getInstance().startTimer(sceneId);
        }
    }

    /**
     * 场景计时结束，sceneId 需要传 startTimer 中的值
     */
    public static void stopTimer(String sceneId) {
        if (sInitSelf) {
            LuckyDogSceneTimeManager.getInstance().stopTimer(sceneId);
        }
    }

    /**
     * 直接设置场景消费时长
     *
     * @param consumeDuration 消费时长（秒）
     */
    public static void setConsumeDuration(String sceneId, int consumeDuration) {
        if (sInitSelf) {
            LuckyDogSceneTimeManager.getInstance().setConsumeDuration(sceneId, consumeDuration);
        }
    }
}
