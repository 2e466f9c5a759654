package com.bytedance.platform.godzilla.config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection lookups that FieldUtils and MethodUtils try first while ReflectSwitch is on; a null
 * answer falls back to plain reflection.
 */
public interface HookInterface {
    Field findField(Class<?> cls, String fieldName) throws NoSuchFieldException;

    Method findMethod(Class<?> cls, String methodName, Class<?>... parameterTypes) throws NoSuchMethodException;
}
