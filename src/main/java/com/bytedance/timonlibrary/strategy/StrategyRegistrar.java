/*
 * Wires strategy providers into StrategyManager: first the bundled assets provider, then the
 * settings provider, followed by a refresh.
 */
package com.bytedance.timonlibrary.strategy;

import android.content.Context;

import com.bytedance.config2.strategy.StrategyManager;

import kotlin.Metadata;

/**
 * 策略注册器，注册本地和Settings策略提供者
 */
@Metadata
public final class StrategyRegistrar {
    public static final StrategyRegistrar INSTANCE = new StrategyRegistrar();

    public final void init(Context context) {
        StrategyManager.INSTANCE.register(new LocalStrategyProvider(context));
        StrategyManager.INSTANCE.register(new SettingsStrategyProvider());
        // The settings provider's constructor has already scheduled a refresh, and this call
        // refreshes now as well.
        StrategyManager.INSTANCE.refresh();
    }
}
