package com.bytedance.cukaie.closet.internal;

import com.bytedance.cukaie.closet.ClosetException;
import com.bytedance.cukaie.closet.EditableKeyValueStore;
import com.bytedance.cukaie.closet.a.a_2;
import com.bytedance.cukaie.closet.a.d_2;
import com.bytedance.cukaie.closet.a.c_2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Set;

/**
 * Builds a closet without generated code: a proxy of the closet interface whose Get methods read
 * and Put methods write the store by the method's key and value type.
 */
public final class ReflectiveClosetFactory implements ClosetFactory {
    private final Class<?> type;

    public ReflectiveClosetFactory(Class<?> type) {
        this.type = type;
    }

    @Override
    public String closetName() {
        a_2 closet = type.getAnnotation(a_2.class);
        if (closet == null) {
            throw new ClosetException(type.getName() + " is not annotated with @Closet");
        }
        return closet.a();
    }

    @Override
    public Object createCloset(final EditableKeyValueStore store) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                if ("equals".equals(method.getName())) {
                    return proxy == args[0];
                } else if ("hashCode".equals(method.getName())) {
                    return System.identityHashCode(proxy);
                } else if ("toString".equals(method.getName())) {
                    return type.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                }
                return method.invoke(this, args);
            }
            d_2 get = method.getAnnotation(d_2.class);
            if (get != null) {
                return read(store, get.a(), method.getReturnType());
            }
            c_2 put = method.getAnnotation(c_2.class);
            if (put != null && args != null && args.length == 1) {
                write(store, put.a(), method.getParameterTypes()[0], args[0]);
                return null;
            }
            throw new ClosetException("No @Get or @Put on " + method);
        });
    }

    private static Object read(EditableKeyValueStore store, String key, Class<?> valueType) {
        if (valueType == String.class) {
            return store.getString(key, null);
        } else if (valueType == int.class || valueType == Integer.class) {
            return store.getInt(key, 0);
        } else if (valueType == long.class || valueType == Long.class) {
            return store.getLong(key, 0L);
        } else if (valueType == float.class || valueType == Float.class) {
            return store.getFloat(key, 0.0F);
        } else if (valueType == boolean.class || valueType == Boolean.class) {
            return store.getBoolean(key, false);
        } else if (valueType == Set.class) {
            return store.getStringSet(key, null);
        } else if (valueType == byte[].class) {
            return store.getBytes(key, null);
        }
        throw new ClosetException("Unsupported closet value type " + valueType);
    }

    private static void write(EditableKeyValueStore store, String key, Class<?> valueType, Object value) {
        if (value == null) {
            store.remove(key);
        } else if (valueType == String.class) {
            store.putString(key, (String) value);
        } else if (valueType == int.class || valueType == Integer.class) {
            store.putInt(key, (Integer) value);
        } else if (valueType == long.class || valueType == Long.class) {
            store.putLong(key, (Long) value);
        } else if (valueType == float.class || valueType == Float.class) {
            store.putFloat(key, (Float) value);
        } else if (valueType == boolean.class || valueType == Boolean.class) {
            store.putBoolean(key, (Boolean) value);
        } else if (valueType == Set.class) {
            store.putStringSet(key, (Set<String>) value);
        } else if (valueType == byte[].class) {
            store.putBytes(key, (byte[]) value);
        } else {
            throw new ClosetException("Unsupported closet value type " + valueType);
        }
    }
}
