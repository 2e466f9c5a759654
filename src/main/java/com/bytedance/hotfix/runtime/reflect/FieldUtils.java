package com.bytedance.hotfix.runtime.reflect;

import java.lang.reflect.Field;

/**
 * Reflection helpers of the hotfix runtime.
 */
public final class FieldUtils {
    private FieldUtils() {
    }

    /** Sets the field of target (null for a static field) back to null. */
    public static void clearField(Field field, Object target) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(target, null);
    }
}
