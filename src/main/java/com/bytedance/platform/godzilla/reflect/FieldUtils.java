package com.bytedance.platform.godzilla.reflect;

import android.text.TextUtils;

import com.google.common.base.Preconditions;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Field utils to get or set fields.
 *
 */
public final class FieldUtils {

    /**
     * Resolved fields keyed by fieldKey. Every read and write holds the map's own lock. Misses are
     * never cached, so a failed lookup repeats the whole walk.
     */
    public static final Map<String, Field> fieldCache = new HashMap<>();

    /**
     * Get value of the field.
     *
     * @param field        the field
     * @param targetObject If the field is static, targetObject should be null.
     * @return the field value
     */
    public static Object getFieldValue(final Field field, final Object targetObject)
        throws IllegalAccessException {
        Preconditions.checkState(field != null, "The field must not be null");

        // Set once so private fields can be read. Field.get throws NullPointerException for an
        // instance field with a null target.
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }

        return field.get(targetObject);
    }

    /**
     * Example: String.class with "count" gives "class java.lang.String#count".
     */
    public static String fieldKey(final Class<?> cls, String fieldName) {
        return cls.toString() + "#" + fieldName;
    }

    /**
     * Find field in class.
     *
     * @param cls       the class which owns the field
     * @param fieldName the name of the field, must not be blank
     * @return a Field object, or null if can't find it
     */
    public static Field findField(Class<?> cls, String fieldName) {
        cls = Preconditions.checkNotNull(cls, "The class must not be null");
        Preconditions.checkArgument(!TextUtils.isEmpty(fieldName), "The field name must not be blank");

        final String key = fieldKey(cls, fieldName);
        Field field;
        // Lookup and insertion lock separately, so two threads may both resolve the same field;
        // the later put wins.
        synchronized (fieldCache) {
            field = fieldCache.get(key);
        }
        if (field != null) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        }

        // Walks up the superclass chain because getDeclaredField sees only fields declared on that
        // exact class. Interfaces are not searched.
        while (cls != null) {
            try {
                // When the switch is on and a hook is set, the hook is tried first and plain
                // reflection is the fallback.
                if (ReflectSwitch.isEnabled() && ReflectHookHolder.getHook() != null) {
                    field = ReflectHookHolder.getHook().findField(cls, fieldName);
                    if (field == null) {
                        field = cls.getDeclaredField(fieldName);
                    }
                } else {
                    field = cls.getDeclaredField(fieldName);
                }

                if (field != null) {
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    synchronized (fieldCache) {
                        fieldCache.put(key, field);
                    }
                }

                // Only NoSuchFieldException moves on to the superclass. Any other exception from
                // the hook or reflection propagates to the caller.
                return field;
            } catch (NoSuchFieldException e) { // ignore
            }

            cls = cls.getSuperclass();
        }
        return null;
    }

    /**
     * Set value of the field.
     *
     * @param field the field to set.
     * @param target the object whose field is to be modified. pass null for static fields.
     * @param value  the new value for the field of {@code target} being modified.
     * @throws NullPointerException   if the specified field is an instance field and {@code target} is
     *                                null.
     * @throws IllegalAccessException if the underlying field is final.
     * @throws IllegalArgumentException if {@code target} is not an instance of the class declaring
     *                                 the field.
     */
    public static void setFieldValue(Field field,
                                     final Object target,
                                     Object value) throws IllegalAccessException {
        field = Preconditions.checkNotNull(field, "The field must not be null");

        if (!field.isAccessible()) {
            field.setAccessible(true);
        }

        field.set(target, value);
    }

}
