/*
 * Keeps the app-state answers that the rule engine's scene providers read: host-registered
 * suppliers for basic and teen mode, and an AppLifecycle for foreground state and background
 * timing. All state sits in static fields set by the setters and init. Until these are set, each
 * mode or foreground query logs that no source is registered and returns a fixed answer, while
 * getBackgroundDuration returns 0 silently.
 */
package com.bytedance.timonlibrary.common;

import android.app.Application;
import android.os.SystemClock;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

/**
 * 应用场景检测工具类，提供应用前后台状态、模式判断等功能
 */
@Metadata
public final class ScenesUtils {
    public static final ScenesUtils INSTANCE = new ScenesUtils();
    
    public static Function0<Boolean> basicModeSupplier;
    public static Function0<Boolean> basicModeChecker;
    public static Function0<Boolean> teenModeSupplier;
    public static AppLifecycle appLifecycle;

    /**
     * 检查是否处于基础模式
     */
    public final boolean isBasicMode() {
        if (basicModeChecker != null) {
            // The checker is invoked on every call, so a change in its answer is seen at once.
            return basicModeChecker.invoke().booleanValue();
        }
        TimonLog.INSTANCE.info("ScenesUtils", "未注册基础判断方法");
        return false;
    }

    /**
     * 检查是否处于青少年模式
     */
    public final boolean isTeenMode() {
        if (teenModeSupplier != null) {
            return teenModeSupplier.invoke().booleanValue();
        }
        TimonLog.INSTANCE.info("ScenesUtils", "未注册青少年判断方法");
        return false;
    }

    /**
     * 检查应用是否在后台运行，无法判断时视为后台
     */
    public final boolean isBackground() {
        if (appLifecycle != null) {
            return appLifecycle.isBackground;
        }
        // Logged at error level, unlike the info logs of the mode checks.
        TimonLog.INSTANCE.error("ScenesUtils", "不能判断应用前后台情况");
        return true;
    }

    /**
     * 获取应用在后台的时长
     */
    public final long getBackgroundDuration() {
        // A result of 0 means either no lifecycle or no recorded background entry. Otherwise the
        // gap comes from the elapsedRealtime clock; for example, entering at 10000 ms with now at
        // 25000 ms gives 15000 ms.
        if (appLifecycle == null || appLifecycle.enterBackgroundTime == 0) {
            return 0L;
        }
        return SystemClock.elapsedRealtime() - appLifecycle.enterBackgroundTime;
    }

    /**
     * 设置基础模式提供者
     */
    public final void setBasicModeSupplier(Function0<Boolean> basicModeChecker) {
        // Both fields receive the same function, and isBasicMode reads only basicModeChecker.
        basicModeSupplier = basicModeChecker;
        ScenesUtils.basicModeChecker = basicModeChecker;
    }

    /**
     * 设置青少年模式提供者
     */
    public final void setTeenModeSupplier(Function0<Boolean> teenModeSupplier) {
        ScenesUtils.teenModeSupplier = teenModeSupplier;
    }

    /**
     * 初始化应用生命周期监听
     */
    public final void init(Application application) {
        // Calling init again replaces the earlier lifecycle object.
        appLifecycle = new AppLifecycle(application);
    }
}
