package com.bytedance.helios.sdk.utils;

import com.bytedance.helios.sdk.expression.GsonHolder;

import java.lang.reflect.Type;

/**
 * Reads a value given as JSON text as an object of the given type.
 */
public final class ValueConverter {
    private ValueConverter() {
    }

    public static Object convert(String value, Type type) {
        return GsonHolder.getGson().fromJson(value, type);
    }
}
