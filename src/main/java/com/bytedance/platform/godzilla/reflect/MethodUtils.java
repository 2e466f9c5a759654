package com.bytedance.platform.godzilla.reflect;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Method utils to find method and invoke it.
 *
 */
public final class MethodUtils {
    /**
     * Resolved methods keyed by methodKey. Every access holds the map's own lock. Misses are never
     * stored, so a failed lookup repeats the full search.
     */
    public static Map<String, Method> methodCache = new HashMap<>();

    /**
     * Lets isAssignable compare boxed runtime argument types with primitive parameter types.
     */
    public static final HashMap<Class<?>, Class<?>> primitiveToWrapper = new HashMap<>();

    static {
        primitiveToWrapper.put(Boolean.TYPE, Boolean.class);
        primitiveToWrapper.put(Byte.TYPE, Byte.class);
        primitiveToWrapper.put(Character.TYPE, Character.class);
        primitiveToWrapper.put(Short.TYPE, Short.class);
        primitiveToWrapper.put(Integer.TYPE, Integer.class);
        primitiveToWrapper.put(Long.TYPE, Long.class);
        primitiveToWrapper.put(Double.TYPE, Double.class);
        primitiveToWrapper.put(Float.TYPE, Float.class);
        primitiveToWrapper.put(Void.TYPE, Void.class);
    }

    /**
     * Find method, and invoke it.
     *
     * @param cls    the class which owns the method
     * @param method the method name to search
     * @param args   the arg arrays is used as function parameters when invoke the method.
     * @return the return value of the invoked method, or null for void methods or if the method can't be found.
     * @throws IllegalAccessException    if the method can not be accessed.
     * @throws InvocationTargetException if the find method throws an exception.
     */
    public static Object invokeByName(Class cls, String method, Object... args)
        throws IllegalAccessException, InvocationTargetException {
        // Argument types are derived from runtime classes, so an int argument arrives as Integer
        // and a null argument as a null type. Only the assignability scan in findMethod can match
        // those.
        Object[] argsArray = ArgUtils.orEmptyArgs(args);
        return invokeByNameAndTypes(cls, method, argsArray, ArgUtils.typesOf(argsArray));
    }

    /**
     * The key of the found method.
     *
     * @param cls            the class
     * @param methodName     the method name
     * @param parameterTypes the types are used as parameter types
     * @return the key string includes class, method name, types
     */
    public static String methodKey(Class<?> cls, String methodName, Class... parameterTypes) {
        // Example: String.class, "length" and no types give "class java.lang.String#lengthclass
        // java.lang.Void". With int, it gives "class java.lang.String#lengthint#". A null type
        // contributes "null#".
        StringBuilder key = new StringBuilder();
        key.append(cls.toString());
        key.append("#");
        key.append(methodName);

        if (parameterTypes != null && parameterTypes.length > 0) {
            for (Class cls1 : parameterTypes) {
                key.append(String.valueOf(cls1));
                key.append("#");
            }
        } else {
            key.append(Void.class.toString());
        }

        return key.toString();
    }

    /**
     * Find method in class.
     * <p>
     * This method will travel the super classes of the class.
     *
     * @param cls            the class which own the method
     * @param method         the method name
     * @param parameterTypes the types are used as parameter types
     * @return a Method object, or null if can't find it
     */
    public static Method findMethod(Class<?> cls, String method, Class... parameterTypes) {
        Checks.checkNotNull(cls, "The class must not be null");
        Checks.checkArgument(!TextUtils.isEmpty(method), "The method name must not be blank");

        // The key holds the requested types, not the found method's formal types. A loose match is
        // therefore cached under the caller's types.
        String key = methodKey(cls, method, parameterTypes);
        Method methodHandler;
        synchronized (methodCache) {
            methodHandler = methodCache.get(key);
        }

        if (methodHandler != null) {
            if (!methodHandler.isAccessible()) {
                methodHandler.setAccessible(true);
            }
            return methodHandler;
        }

        // Each class is tried by exact signature first, then by assignable parameters, before
        // moving to its superclass.
        while (cls != null) {
            try {
                if (ReflectSwitch.isEnabled() && ReflectHookHolder.getHook() != null) {
                    methodHandler = ReflectHookHolder.getHook().findMethod(cls, method, parameterTypes);
                    if (methodHandler == null) {
                        methodHandler = cls.getDeclaredMethod(method, parameterTypes);
                    }
                } else {
                    methodHandler = cls.getDeclaredMethod(method, parameterTypes);
                }
            } catch (NoSuchMethodException e) {
                // in concrete classes, use isAssignable method to compare parameterTypes
            }

            // Reached when the exact lookup found nothing. It covers runtime types that differ
            // from the formal ones, e.g. an Integer argument for an int parameter or a subclass
            // for a supertype.
            if (methodHandler == null) {
                Method[] methods = cls.getDeclaredMethods();
                if (methods != null) {
                    for (Method m : methods) {
                        if (m != null && TextUtils.equals(m.getName(), method)) {
                            Class[] formalTypes = m.getParameterTypes();

                            // Arity must match exactly. Varargs are not expanded, and a null
                            // parameterTypes array matches nothing here.
                            if (parameterTypes != null && parameterTypes.length == formalTypes.length) {
                                boolean compatible = true;
                                for (int i = 0; i < parameterTypes.length; i++) {
                                    if (!isAssignable(parameterTypes[i], formalTypes[i])) {
                                        compatible = false;
                                    }
                                }
                                // Scanning continues after a match. If several overloads are
                                // compatible, the last in getDeclaredMethods order is kept, and
                                // that order is unspecified.
                                if (compatible) { // assume the parameters equals if all classes are assignable
                                    methodHandler = m;
                                }
                            }
                        }
                    }
                }
            }

            if (methodHandler != null) {
                // Made accessible before caching, so private and protected methods can be invoked.
                methodHandler.setAccessible(true);

                synchronized (methodCache) {
                    methodCache.put(key, methodHandler);
                }

                return methodHandler;
            }

            // Interfaces are never visited. After Object the superclass is null and the search
            // returns null.
            cls = cls.getSuperclass();
        }

        return null;
    }

    /**
     * Find a static method by name and parameter types and invoke it.
     * If the method can't be found, null will be returned.
     *
     * @param cls            the class which owns the method
     * @param method         the method name to search
     * @param args           the arg arrays is used as function parameters when invoke the method.
     * @param parameterTypes the types are used as parameter types
     */
    public static Object invokeByNameAndTypes(Class cls, String method, Object[] args, Class<?>[] parameterTypes)
        throws IllegalAccessException, InvocationTargetException {
        // Null or empty types become the shared empty array, so a no-argument lookup uses the
        // Void-suffixed key.
        final Class<?>[] paramTypes = ArgUtils.orEmptyTypes(parameterTypes);
        final Object[] argsArray = ArgUtils.orEmptyArgs(args);
        Method methodHandler = findMethod(cls, method, paramTypes);
        if (methodHandler != null) {
            // The receiver is null, so only static methods can succeed. An instance method makes
            // Method.invoke throw NullPointerException.
            return invokeChecked(methodHandler, null, argsArray);
        }

        return null;
    }

    /**
     * Invoke method on object.
     *
     * @param method the non-null method to invoke
     * @param object the object to invoke the method on.
     * @param args  the arg arrays is used as function parameters when invoke the method.
     * @return the return value of the invoked method, or null for void methods.
     * @throws IllegalAccessException    if the method can not be accessed.
     * @throws InvocationTargetException if the method throws an exception.
     */
    public static Object invokeChecked(final Method method, final Object object, final Object[] args)
        throws IllegalAccessException, InvocationTargetException {
        // Brackets the reflective call with the helios hooks. A true first value returns the hook's
        // second value without invoking the method.
        ApiNames.enter(110000);
        Pair<Boolean,Object> result =
                ApiNames.beforeCall(method,new Object[]{object,args},
                        110000,"java.lang.Object",true,"com_bytedance_platform_godzilla_utils_MethodUtils_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        if (result.first)
            return result.second;
        // If invoke throws, the exception propagates and the after hook is not called.
        Object ret = method.invoke(object, args);
        ApiNames.afterCall(ret,method,new Object[]{object,args},110000,
                "com_bytedance_platform_godzilla_utils_MethodUtils_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        return ret;
    }

    /**
     * Whether a value of type {@code left} can be passed where {@code right} is expected,
     * boxing primitive types as needed. A null {@code left} matches any non-primitive type.
     *
     * @param left the left class
     * @param right the right class
     * @return true if {@code left} is assignable to {@code right}.
     */
    public static boolean isAssignable(Class<?> left, Class<?> right) {
        // A null target type never matches.
        if (right == null) {
            return false;
        }

        // A null left stands for a null argument, which fits any reference type but no primitive.
        if (left == null) {
            return !right.isPrimitive();
        }

        // Boxes left so that int matches Integer, Number or Object.
        if (left.isPrimitive() && !right.isPrimitive()) {
            left = primitiveToWrapper.get(left);
        }

        // Unboxes the check: an Integer argument matches an int parameter. There is no widening,
        // so Integer against long, or int against long, gives false.
        if (right.isPrimitive() && !left.isPrimitive()) {
            right = primitiveToWrapper.get(right);
        }

        return right.isAssignableFrom(left);
    }
}
