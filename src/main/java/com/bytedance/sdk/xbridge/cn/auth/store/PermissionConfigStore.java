package com.bytedance.sdk.xbridge.cn.auth.store;

import com.bytedance.sdk.xbridge.cn.auth.rule.PermissionRuleSet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The permission rule sets of the bridges, by bridge name, as the host's config gives them.
 */
public final class PermissionConfigStore {
    public static final PermissionConfigStore INSTANCE = new PermissionConfigStore();

    private final Map<String, PermissionRuleSet> rules = new ConcurrentHashMap<>();

    private PermissionConfigStore() {
    }

    public Map<String, PermissionRuleSet> getRules() {
        return rules;
    }

    public void putRules(String bridgeName, PermissionRuleSet ruleSet) {
        if (bridgeName != null && ruleSet != null) {
            rules.put(bridgeName, ruleSet);
        }
    }
}
