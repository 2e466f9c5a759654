/*
 * Normalizes reflection inputs: null or zero-length argument and type arrays collapse to shared
 * empty arrays, and typesOf derives a parameter-type array from argument values.
 */
package com.bytedance.platform.godzilla.reflect;

public final class ArgUtils {
    public final static String LOG_TAG = ArgUtils.class.getSimpleName();

    public static final Object[] EMPTY_ARGS = new Object[0];

    public static final Class<?>[] EMPTY_TYPES = new Class<?>[0];

    public static Class<?>[] orEmptyTypes(Class<?>[] parameterTypes) {
        return parameterTypes == null || parameterTypes.length == 0 ? EMPTY_TYPES : parameterTypes;
    }

    public static Object[] orEmptyArgs(Object[] args) {
        return args == null || args.length == 0 ? EMPTY_ARGS : args;
    }

    public static Class<?>[] typesOf(Object... args) {
        if (args == null || args.length == 0) {
            return EMPTY_TYPES;
        }

        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            // Each entry is the argument's runtime class, or null for a null argument; for
            // example, typesOf("a", null, 1) gives {String.class, null, Integer.class}.
            types[i] = (args[i] == null ? null : args[i].getClass());
        }

        return types;
    }
}
