/*
 * Holds a raw class, an owner class and type arguments as a ParameterizedType, so a generic type
 * can be named at runtime from its parts.
 */
package com.bytedance.helios.sdk.intercept2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A generic type built from its parts, for reading a configured value as e.g. List&lt;String&gt;.
 */
public final class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> rawType;
    private final Class<?> ownerType;
    private final Type[] actualTypeArguments;

    public ParameterizedTypeImpl(Class<?> rawType, Class<?> ownerType, Type[] actualTypeArguments) {
        this.rawType = rawType;
        this.ownerType = ownerType;
        this.actualTypeArguments = actualTypeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // The array is cloned so that a caller who changes the returned array leaves this type's
        // arguments as they were.
        return actualTypeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public String toString() {
        // For List with the argument String this gives java.util.List[class java.lang.String],
        // since each argument prints by its own toString.
        return rawType.getName() + Arrays.toString(actualTypeArguments);
    }
}
