/*
 * Resolves a method by class name through reflection and invokes it, turning every lookup or call
 * failure into a null result. MethodRef resolves the method once in its constructor, and each
 * invoke call then goes through invokeMethod.
 */
package com.bytedance.fileop.reflect;

import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {
    /**
     * Returns null when the class or name is null or no match exists; getDeclaredMethod sees only
     * methods declared on realClass itself, not inherited ones.
     */
    public static Method findMethod(Class<?> realClass, boolean checkAncestor, String methodName,
                                    Class<?>[] parameterTypes) {
        if (realClass == null || methodName == null) {
            return null;
        }
        Method method = null;
        try {
            method = realClass.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException ignored) {
        }

        return method;
    }


    public static class MethodRef<T> {
        public Method method;

        /**
         * A failing Class.forName is swallowed and leaves method null; setAccessible lets later
         * calls reach private methods.
         */
        public MethodRef(String className, boolean checkAncestor, String methodName, Class<?>[] parameterTypes) {
            try {
                method = findMethod(Class.forName(className), checkAncestor, methodName, parameterTypes);
            } catch (Exception ignored) {
            }

            if (method != null) {
                method.setAccessible(true);
            }
        }

        /**
         * Any exception, including one from a null method, yields null, so a failed call cannot be
         * told apart from a method that returned null; the cast to T is unchecked.
         */
        public T invoke(Object receiver, Object[] arg) {
            try {
                return (T) invokeMethod(method, receiver, arg);
            } catch (Exception ignored) {
            }

            return null;
        }

        // The call goes through Helios interception first; an intercepted call returns the substituted result.
        public static Object invokeMethod(Method method, Object receiver, Object[] arg) throws IllegalAccessException,
                InvocationTargetException {
            com.bytedance.helios.sdk.ApiNames.enter(110000);
            Pair pair = com.bytedance.helios.sdk.ApiNames.beforeCall(method, new Object[]{receiver, arg}, 110000, "java.lang.Object", true,
                    "com_bytedance_storagehandlerapi_utils_RefUtils$MethodRef_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
            // pair.first must be a non-null Boolean; when it is true the real method is never
            // invoked and afterCall is not reached.
            if ((Boolean) pair.first) {
                return pair.second;
            }
            // If invoke throws, the exception propagates and afterCall is skipped.
            Object result = method.invoke(receiver, arg);
            com.bytedance.helios.sdk.ApiNames.afterCall(result, method, new Object[]{receiver, arg}, 110000,
                    "com_bytedance_storagehandlerapi_utils_RefUtils$MethodRef_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
            return result;
        }
    }
}
