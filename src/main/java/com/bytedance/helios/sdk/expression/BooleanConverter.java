package com.bytedance.helios.sdk.expression;

/**
 * Reads an operand of a logical operator as a boolean: a Boolean as itself, anything else by its
 * text ("true" in any case is true).
 */
public final class BooleanConverter {
    public static final BooleanConverter INSTANCE = new BooleanConverter();

    private BooleanConverter() {
    }

    public boolean toBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        return Boolean.parseBoolean(String.valueOf(obj));
    }
}
