/*
 * Supplies rule strategies from remote settings through ConfigUtils under
 * rule_engine_strategy_sets_v2, with priority 1 against the local provider's 0. The constructor
 * registers SettingsRefreshTask with ConfigUtils, and because addListener invokes at once,
 * construction already schedules a strategy refresh.
 */
package com.bytedance.timonlibrary.strategy;

import com.bytedance.config2.strategy.provider.StrategyProvider;
import com.bytedance.timonlibrary.common.ConfigUtils;
import com.google.gson.JsonObject;
import com.ss.android.agilelogger.ALog;

import kotlin.Metadata;

/**
 * Settings策略提供者，从Settings配置获取策略
 */
@Metadata
public final class SettingsStrategyProvider implements StrategyProvider {
    public SettingsStrategyProvider() {
        // Each new instance adds the shared task again, so two instances would schedule two
        // refreshes per change.
        ConfigUtils.INSTANCE.addListener(SettingsRefreshTask.INSTANCE);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public JsonObject getStrategies() {
        JsonObject strategies;
        try {
            strategies = getSettingsStrategy();
            ALog.d("StrategyProvider", "settings strategies:" + strategies);
        } catch (Throwable th) {
            // Any failure, including an unexpected config shape, gives null strategies instead of
            // an exception.
            ALog.e("StrategyProvider", th);
            strategies = null;
        }
        return strategies;
    }
    
    private JsonObject getSettingsStrategy() {
        return ConfigUtils.INSTANCE.getConfig("rule_engine_strategy_sets_v2");
    }
}
