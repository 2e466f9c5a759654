/*
 * Backs a model interface with a dynamic proxy over one ordered map per instance. One-argument
 * calls write that map, toMap copies it, and other calls read from it, all keyed by keyOf.
 */
package com.bytedance.ies.xbridge.support;

import com.bytedance.ies.xbridge.annotation.ParamOption;
import com.bytedance.ies.xbridge.model.idl.XBaseModel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds instances of model interfaces: a setter stores its argument and a getter reads it back,
 * under the ParamOption keyPath of the accessor, or its name without get/set.
 */
public final class ModelCreator {
    public static final ModelCreator instance = new ModelCreator();

    private ModelCreator() {
    }

    public final <T extends XBaseModel> T create(Class<T> modelClass) {
        // Each created model gets its own map, kept in insertion order so toMap lists keys in the
        // order they were first set.
        final Map<String, Object> values = new LinkedHashMap<>();
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                String name = method.getName();
                int argCount = args == null ? 0 : args.length;
                // Object methods are not stored values: equals is identity, hashCode the identity
                // hash, and toString prints the map.
                if (method.getDeclaringClass() == Object.class) {
                    switch (name) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return values.toString();
                    }
                }
                // A copy is returned, so edits to it never reach the model.
                if (name.equals("toMap") && argCount == 0) {
                    return new LinkedHashMap<>(values);
                }
                // Any one-argument method counts as a setter, whatever its name, and overwrites an
                // earlier value under the same key.
                if (argCount == 1) {
                    values.put(keyOf(method), args[0]);
                    return null;
                }
                return values.get(keyOf(method));
            }
        };
        return modelClass.cast(Proxy.newProxyInstance(modelClass.getClassLoader(), new Class<?>[]{modelClass}, handler));
    }

    private static String keyOf(Method method) {
        ParamOption option = method.getAnnotation(ParamOption.class);
        if (option != null && !option.keyPath().isEmpty()) {
            return option.keyPath();
        }
        String name = method.getName();
        // Both getTitle and setTitle map to "title", while a method named just "get" keeps its
        // name because of the length check.
        if ((name.startsWith("set") || name.startsWith("get")) && name.length() > 3) {
            return Character.toLowerCase(name.charAt(3)) + name.substring(4);
        }
        return name;
    }
}
