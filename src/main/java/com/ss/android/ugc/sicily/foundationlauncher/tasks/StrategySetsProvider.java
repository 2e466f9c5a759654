/*
 * One-argument Kotlin function object that maps a strategy key to a JsonObject. TimonInitTask
 * installs its INSTANCE as the strategy provider for TimonManager. The key
 * "rule_engine_strategy_sets_v2" is served from RuleEngineStrategyHolder, and every other key is
 * served from TimonConfigHolder.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.foundationlauncher.RuleEngineStrategyHolder;
import com.ss.android.ugc.sicily.foundationlauncher.TimonConfigHolder;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StrategySetsProvider extends Lambda<JsonObject> implements Function1<String, JsonObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StrategySetsProvider INSTANCE = new StrategySetsProvider();

    public StrategySetsProvider() {
        super(1);
    }

    // Returns the stored config for the key, or null when it is empty.
    @Override
    public final JsonObject invoke(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 50074);
        // A supported proxy result replaces the lookup entirely and is returned as is.
        if (result.isSupported) {
            return (JsonObject) result.result;
        }
        // Intrinsics.areEqual is null-safe, so a null key falls through to the Timon config. For
        // example, invoke("other") returns null when the Timon config is empty and returns that
        // object when it has one entry.
        if (Intrinsics.areEqual((Object) str, (Object) "rule_engine_strategy_sets_v2")) {
            JsonObject ruleEngineStrategySets = RuleEngineStrategyHolder.instance.getRuleEngineStrategySets();
            if (ruleEngineStrategySets.entrySet().isEmpty()) {
                return null;
            }
            return ruleEngineStrategySets;
        }
        JsonObject timonConfig = TimonConfigHolder.instance.getTimonConfig();
        if (timonConfig.entrySet().isEmpty()) {
            return null;
        }
        return timonConfig;
    }
}
