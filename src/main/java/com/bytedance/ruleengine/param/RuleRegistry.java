package com.bytedance.ruleengine.param;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The parameters the rules can read, by name; a parameter registered again under the same name
 * replaces the earlier one.
 */
public final class RuleRegistry {
    public static final RuleRegistry INSTANCE = new RuleRegistry();

    private final Map<String, RuleValue> rules = new ConcurrentHashMap<>();

    private RuleRegistry() {
    }

    public void register(RuleValue<?> value) {
        rules.put(value.getName(), value);
    }

    public Map<String, RuleValue> getRules() {
        return rules;
    }
}
