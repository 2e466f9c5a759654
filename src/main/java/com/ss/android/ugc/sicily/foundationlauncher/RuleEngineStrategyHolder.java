/*
 * Reads the JSON setting rule_engine_strategy_sets_v2 through SettingsManager, via the singleton
 * instance, with an empty JsonObject as fallback.
 */
package com.ss.android.ugc.sicily.foundationlauncher;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.annotations.DefaultSettingValue;
import com.google.gson.JsonObject;

import kotlin.Metadata;

@Metadata
public final class RuleEngineStrategyHolder {
    public static final RuleEngineStrategyHolder instance = new RuleEngineStrategyHolder();
    /**
     * One shared empty JsonObject, returned for both the settings default and the null case, so
     * every fallback is the same object.
     */
    @DefaultSettingValue(isDefault = true)
    public static final JsonObject ruleEngineStrategySets = new JsonObject();
    public static ChangeQuickRedirect quickRedirect;

    public final JsonObject getRuleEngineStrategySets() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50009);
        if (proxy.isSupported) {
            return (JsonObject) proxy.result;
        }
        SettingsManager settingsManager3 = SettingsManager.getInstance();
        JsonObject jsonObject = (JsonObject) settingsManager3.getValueOrDefault("rule_engine_strategy_sets_v2", JsonObject.class, ruleEngineStrategySets);
        // The null check keeps the result non-null even if getValueOrDefault returns null.
        if (jsonObject == null) {
            return ruleEngineStrategySets;
        }
        return jsonObject;
    }
}
