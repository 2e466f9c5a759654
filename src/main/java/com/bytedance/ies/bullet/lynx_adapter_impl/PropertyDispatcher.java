/*
 * Applies changed property values to a holder. onPropertyChanged finds the setter registered under
 * the property name. For a one-parameter setter it wraps a ReadableMap or ReadableArray when the
 * setter takes the matching wrapper type, and otherwise passes the value unchanged. The call goes
 * through invokeWithHooks, and any exception is discarded without output.
 */
package com.bytedance.ies.bullet.lynx_adapter_impl;

import android.util.Pair;
import android.view.View;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.ies.lynx.lynx_adapter.property.PropertyRegistry;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.LynxMethodHolder;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.ReadableArrayWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.ReadableMapWrapper;
import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PropertyDispatcher extends PropertyRegistry.PropertyListener {
    public final LynxMethodHolder<? extends View> holder;
    /**
     * Maps property name to setter, in the form built from the prop annotations in LynxBehavior.
     */
    public final Map<String, Method> propertyMethods;

    public PropertyDispatcher(LynxMethodHolder<? extends View> holder, Map<String, Method> propertyMethods) {
        this.holder = holder;
        this.propertyMethods = propertyMethods;
    }

    @Override
    public void onPropertyChanged(String propertyName, Object value) {
        // Names with no setter are ignored, as are setters with zero or several parameters.
        if (this.propertyMethods.get(propertyName) != null) {
            Method method = this.propertyMethods.get(propertyName);
            Class<?>[] parameterTypes = method.getParameterTypes();
            if (parameterTypes.length == 1) {
                try {
                    // Both checks must hold. A wrapper-typed setter given a value of another type
                    // falls to the last branch and receives the raw value. Reflection then throws
                    // IllegalArgumentException unless the hooks supply the result, and the empty
                    // catch absorbs it.
                    if (Intrinsics.areEqual(parameterTypes[0], ReadableMapWrapper.class) && (value instanceof ReadableMap)) {
                        invokeWithHooks(method, this.holder, new Object[]{LynxAdapterKt.mapWrapper((ReadableMap) value)});
                    } else if (Intrinsics.areEqual(parameterTypes[0], ReadableArrayWrapper.class) && (value instanceof ReadableArray)) {
                        invokeWithHooks(method, this.holder, new Object[]{LynxAdapterKt.arrayWrapper((ReadableArray) value)});
                    } else {
                        // Raw values pass straight through. For example, a Boolean sent to a
                        // boolean setter is unboxed by reflection.
                        invokeWithHooks(method, this.holder, new Object[]{value});
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    // Reflective call routed through the API monitoring hooks, which may supply the result instead.
    public static Object invokeWithHooks(Method method, Object receiver, Object[] args) throws IllegalAccessException,
            InvocationTargetException {
        // When pair.first is true the setter is never called. afterCall runs only after a real
        // call that returned normally.
        ApiNames.enter(110000);
        // Same hook sequence as the UI-method invoker, but under its own identifying string.
        Pair pair = ApiNames.beforeCall(method, new Object[]{receiver, args}, 110000, "java.lang.Object", true,
                "com_bytedance_ies_bullet_lynx_adapter_impl_LynxBehaviorFactory$createLynxBehavior$1$createUI$1$3_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        if ((Boolean) pair.first) {
            return pair.second;
        }
        Object result = method.invoke(receiver, args);
        ApiNames.afterCall(result, method, new Object[]{receiver, args}, 110000,
                "com_bytedance_ies_bullet_lynx_adapter_impl_LynxBehaviorFactory$createLynxBehavior$1$createUI$1$3_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        return result;
    }
}
