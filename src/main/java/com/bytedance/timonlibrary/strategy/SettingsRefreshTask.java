/*
 * Acts as the ConfigUtils listener for strategy settings. Each invocation hands a new
 * SettingsChangedCallback, with a 0L argument, to TaskScheduler instead of refreshing directly.
 */
package com.bytedance.timonlibrary.strategy;

import com.bytedance.config2.service.TaskScheduler;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Settings刷新任务
 */
@Metadata
public final class SettingsRefreshTask extends Lambda implements Function0 {
    public static final SettingsRefreshTask INSTANCE = new SettingsRefreshTask();

    public SettingsRefreshTask() {
        super(0);
    }

    @Override
    public Object invoke() {
        scheduleSettingsRefresh();
        return Unit.INSTANCE;
    }

    public final void scheduleSettingsRefresh() {
        // A new callback is built per invocation, so each config change schedules its own refresh.
        TaskScheduler.INSTANCE.schedule(new SettingsChangedCallback(), 0L);
    }
}
