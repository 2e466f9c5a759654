// Stand-in for the maker's reflection helper (com.bytedance.common.utility.reflect), on plain
// java.lang.reflect.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflect {
    public final Class<?> type;
    public final Object object;

    public Reflect(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    /** Wraps the class of that name; throws ReflectException when it cannot be loaded. */
    public static Reflect on(String className) {
        try {
            return new Reflect(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    /** Wraps the object, so set and call reach its fields and methods. */
    public static Reflect on(Object object) {
        return new Reflect(object.getClass(), object);
    }

    /** Sets a field of the wrapped object (a static one for a class); throws ReflectException when there is none. */
    public Reflect set(String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(object, value);
            return this;
        } catch (ReflectiveOperationException e) {
            throw new ReflectException(e);
        }
    }

    /** Calls a static method of the class and wraps what it returns. */
    public Reflect call(String name, Class<?>[] parameterTypes, Object... args) {
        try {
            Method method = type.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            Object result = method.invoke(object, args);
            return new Reflect(result != null ? result.getClass() : Object.class, result);
        } catch (ReflectiveOperationException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * Reads a field of the wrapped object, declared in its class or any superclass, whose type is
     * fieldType; throws ReflectException when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String name, Class<?> fieldType) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (fieldType.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    return (T) field.get(object);
                }
            } catch (NoSuchFieldException e) {
                // not declared here, look in the superclass
            } catch (IllegalAccessException e) {
                throw new ReflectException(e);
            }
        }
        throw new ReflectException(new NoSuchFieldException(name));
    }

    /** The wrapped object. */
    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
