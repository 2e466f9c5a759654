// Stands for the AB/settings client relocated into the IM SaaS SDK. No settings server is reached
// here: each config class answers its default group, the static field whose marker annotation says
// so (enabled/isDefault/a = true), or else its only marked field.
package imsaas.com.bytedance.ab.settings;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class AbSettingsManager {
    private static final AbSettingsManager INSTANCE = new AbSettingsManager();

    public static AbSettingsManager getInstance() {
        return INSTANCE;
    }

    public static Object defaultValueOf(Class<?> config) {
        Field chosen = null;
        int marked = 0;
        for (Field field : config.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || field.getAnnotations().length == 0) {
                continue;
            }
            marked++;
            if (chosen == null) {
                chosen = field;
            }
            if (isDefault(field)) {
                chosen = field;
                marked = 1;
                break;
            }
        }
        if (chosen == null || marked > 1 && !isDefault(chosen)) {
            return null;
        }
        try {
            chosen.setAccessible(true);
            return chosen.get(null);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static boolean isDefault(Field field) {
        for (Annotation annotation : field.getAnnotations()) {
            for (Method method : annotation.annotationType().getDeclaredMethods()) {
                if (method.getReturnType() == boolean.class && method.getParameterTypes().length == 0) {
                    try {
                        if (Boolean.TRUE.equals(method.invoke(annotation))) {
                            return true;
                        }
                    } catch (ReflectiveOperationException ignored) {
                    }
                }
            }
        }
        return false;
    }

    public static int intOf(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public static long longOf(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public static boolean booleanOf(Object value) {
        return value instanceof Boolean ? (Boolean) value : value instanceof Number && ((Number) value).intValue() != 0;
    }

    public Object getValue(Class<?> config) {
        return defaultValueOf(config);
    }

    public Object getObjectValue(Class<?> config) {
        return defaultValueOf(config);
    }

    public String getString(Class<?> config) {
        Object value = defaultValueOf(config);
        return value == null ? null : String.valueOf(value);
    }

    public Object getConfigValue(Class<?> config) {
        return defaultValueOf(config);
    }

    public int getIntValue(Class<?> config) {
        return intOf(defaultValueOf(config));
    }

    public int getInt(Class<?> config) {
        return intOf(defaultValueOf(config));
    }

    public long getLong(Class<?> config) {
        return longOf(defaultValueOf(config));
    }

    public boolean getBooleanValue(Class<?> config) {
        return booleanOf(defaultValueOf(config));
    }

    public boolean getBoolean(Class<?> config) {
        return booleanOf(defaultValueOf(config));
    }

    public float getFloatValue(Class<?> config) {
        Object value = defaultValueOf(config);
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    public Object getOptionalValue(Class<?> config) {
        return defaultValueOf(config);
    }
}
