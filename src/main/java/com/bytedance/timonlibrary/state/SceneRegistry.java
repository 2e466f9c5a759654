/*
 * Registers the six scene values the rule engine can query, each with a name, a value type and a
 * provider function. It also records the launch timestamp that ColdLaunchDurationProvider measures
 * from. The providers read state when invoked, not at registration.
 */
package com.bytedance.timonlibrary.state;

import android.os.SystemClock;

import com.bytedance.ruleengine.param.RuleRegistry;
import com.bytedance.ruleengine.param.RuleValue;

import kotlin.Metadata;

/**
 * 场景注册表，负责注册所有场景提供者
 */
@Metadata
public final class SceneRegistry {
    public static final SceneRegistry INSTANCE = new SceneRegistry();
    
    public static boolean defaultEnabled = true;
    /**
     * Holds the elapsedRealtime value taken in registerScenes, and stays 0 until that runs.
     */
    public static long launchTime = 0L;
    public static long initTime = 0L;

    /**
     * 注册所有场景提供者到配置系统
     */
    public final void registerScenes() {
        // Recorded before the registrations, so cold_launch_duration counts from this point.
        SceneRegistry.launchTime = SystemClock.elapsedRealtime();
        SceneRegistry.initTime = SystemClock.elapsedRealtime();
        
        // Boolean.TYPE and Long.TYPE are the primitive classes, matching the unboxed values the
        // providers compute.
        RuleRegistry.INSTANCE.register(new RuleValue("has_agreed_privacy", Boolean.TYPE, AgreedPrivacyProvider.INSTANCE));
        RuleRegistry.INSTANCE.register(new RuleValue("is_basic_mode", Boolean.TYPE, BasicModeProvider.INSTANCE));
        RuleRegistry.INSTANCE.register(new RuleValue("app_status", String.class, AppStatusProvider.INSTANCE));
        RuleRegistry.INSTANCE.register(new RuleValue("cold_launch_duration", Long.TYPE, ColdLaunchDurationProvider.INSTANCE));
        RuleRegistry.INSTANCE.register(new RuleValue("is_teen_mode", Boolean.TYPE, TeenModeProvider.INSTANCE));
        RuleRegistry.INSTANCE.register(new RuleValue("enter_background_duration", Long.TYPE, BackgroundDurationProvider.INSTANCE));
    }
    
    /**
     * Returns the static launchTime, whichever instance is passed.
     */
    public static final long getLaunchTime(SceneRegistry registry) {
        return launchTime;
    }
}
