/*
 * Supplies cold_launch_duration: the milliseconds since SceneRegistry.registerScenes recorded
 * launchTime, read fresh on each invocation.
 */
package com.bytedance.timonlibrary.state;

import android.os.SystemClock;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 场景提供者：冷启动时长
 */
@Metadata
public final class ColdLaunchDurationProvider extends Lambda implements Function0 {
    public static final ColdLaunchDurationProvider INSTANCE = new ColdLaunchDurationProvider();

    public ColdLaunchDurationProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return getColdLaunchDuration();
    }

    public final long getColdLaunchDuration() {
        // Example: a launchTime of 5000 with now at 8200 gives 3200. Before registerScenes runs,
        // launchTime is 0, so the result is the time since boot.
        return SystemClock.elapsedRealtime() - SceneRegistry.getLaunchTime(SceneRegistry.INSTANCE);
    }
}
