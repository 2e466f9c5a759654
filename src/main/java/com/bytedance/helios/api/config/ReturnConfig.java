package com.bytedance.helios.api.config;

/**
 * What an intercepted call returns instead: a value given as text, read as the given type or, without
 * one, as the call's return type; or, without a value, the default result.
 */
public class ReturnConfig {
    public String defaultValue;
    public TypeInfo typeInfo;
    public String defaultResult;

    @Override
    public String toString() {
        return "ReturnConfig(defaultValue=" + defaultValue + ", typeInfo=" + typeInfo + ", defaultResult=" + defaultResult + ")";
    }
}
