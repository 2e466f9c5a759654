/*
 * Runs on a configuration change: it logs the current thread name, which shows where TaskScheduler
 * ran it, and then asks StrategyManager to refresh.
 */
package com.bytedance.timonlibrary.strategy;

import com.bytedance.config2.strategy.StrategyManager;
import com.ss.android.agilelogger.ALog;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Settings变更回调
 */
@Metadata
public final class SettingsChangedCallback extends Lambda implements Function0 {
    public SettingsChangedCallback() {
        super(0);
    }

    public final void onSettingsChanged() {
        String threadName = Thread.currentThread().getName();
        ALog.d("StrategyProvider", "settings changed,current thread:" + threadName);
        StrategyManager.INSTANCE.refresh();
    }

    @Override
    public Object invoke() {
        onSettingsChanged();
        // Function0 must return a value, and Unit stands for no result.
        return Unit.INSTANCE;
    }
}
