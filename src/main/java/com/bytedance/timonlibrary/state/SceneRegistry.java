package com.bytedance.timonlibrary.state;

import android.os.SystemClock;

import com.bytedance.config2.ConfigManager;
import com.bytedance.config2.param.ConfigItem;

import kotlin.Metadata;

/**
 * 场景注册表，负责注册所有场景提供者
 */
@Metadata
public final class SceneRegistry {
    public static final SceneRegistry INSTANCE = new SceneRegistry();
    
    public static boolean defaultEnabled = true;
    public static long launchTime = 0L;
    public static long initTime = 0L;

    /**
     * 注册所有场景提供者到配置系统
     */
    public final void registerScenes() {
        // Both timestamps are taken here, so cold_launch_duration counts from this call and not
        // from process start. Calling this again resets it.
        SceneRegistry.launchTime = SystemClock.elapsedRealtime();
        SceneRegistry.initTime = SystemClock.elapsedRealtime();
        
        // Each name is a key for the config system, and the declared type must match what its
        // provider returns, e.g. Boolean.TYPE for a boolean.
        ConfigManager.register(new ConfigItem("has_agreed_privacy", Boolean.TYPE, AgreedPrivacyProvider.INSTANCE));
        ConfigManager.register(new ConfigItem("is_basic_mode", Boolean.TYPE, BasicModeProvider.INSTANCE));
        ConfigManager.register(new ConfigItem("app_status", String.class, AppStatusProvider.INSTANCE));
        ConfigManager.register(new ConfigItem("cold_launch_duration", Long.TYPE, ColdLaunchDurationProvider.INSTANCE));
        ConfigManager.register(new ConfigItem("is_teen_mode", Boolean.TYPE, TeenModeProvider.INSTANCE));
        ConfigManager.register(new ConfigItem("enter_background_duration", Long.TYPE, BackgroundDurationProvider.INSTANCE));
    }
    
    public static final long getLaunchTime(SceneRegistry registry) {
        return launchTime;
    }
}
