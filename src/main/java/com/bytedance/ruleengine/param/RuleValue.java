package com.bytedance.ruleengine.param;

import kotlin.jvm.functions.Function0;

/**
 * A parameter the rules read by name (e.g. "has_agreed_privacy"): its declared type, and a
 * provider asked for the value at each read.
 */
public class RuleValue<T> {
    public final String name;
    public final Class<?> type;
    public final Function0<? extends T> provider;

    public RuleValue(String name, Class<?> type, Function0<? extends T> provider) {
        this.name = name;
        this.type = type;
        this.provider = provider;
    }

    public String getName() {
        return name;
    }

    public Class<?> getType() {
        return type;
    }

    public T getValue() {
        return provider.invoke();
    }
}
