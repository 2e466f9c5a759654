/*
 * Reads a field by name through reflection, searching the object's class and then each superclass
 * until a declaration is found. readField wraps readFieldStrict, printing the stack trace and
 * returning null when the field is missing or not accessible.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.observer;

import java.lang.reflect.Field;

public final class FieldAccessor {

    public static <T> T readField(Object object, String name) {
        try {
            return FieldAccessor.<T>readFieldStrict(object, name);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T readFieldStrict(Object object, String name)
            throws IllegalAccessException, NoSuchFieldException {
        Class<?> objClass = object.getClass();
        Field field = null;
        // 在类及其父类中依次查找字段
        do {
            try {
                field = objClass.getDeclaredField(name);
                field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // Climbs one class level; going past Object yields null, which ends the search
                // with NoSuchFieldException.
                objClass = objClass.getSuperclass();
            }
            if (objClass == null) {
                throw new NoSuchFieldException();
            }
        } while (field == null);
        field.setAccessible(true);
        T value = (T) field.get(object);
        return value;
    }
}
