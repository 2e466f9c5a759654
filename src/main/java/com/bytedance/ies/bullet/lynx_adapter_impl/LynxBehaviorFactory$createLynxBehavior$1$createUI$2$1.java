/*
 * Routes UI-method calls for one created UI to its holder. invoke and dispatchUiMethod both end in
 * dispatchMethod, which looks the method up by name in the holder's UI-method map and picks
 * arguments from its parameter types. Zero parameters get none; one parameter gets the raw map or
 * callback, or its wrapper; two get map then callback, raw or wrapped. Every call goes through
 * invokeWithHooks, and any exception is printed rather than thrown.
 */
package com.bytedance.ies.bullet.lynx_adapter_impl;

import android.util.Pair;
import android.view.View;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.CallbackWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.LynxMethodHolder;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.ReadableMapWrapper;
import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LynxBehaviorFactory$createLynxBehavior$1$createUI$2$1 extends LynxUIMethodInvokerProxy {
    /**
     * Holder that owns the UI-method map and also serves as the reflective receiver.
     */
    public final LynxMethodHolder $wrapper;
    /**
     * UI this invoker was built with, matching the class key it is registered under in
     * LynxBehavior.
     */
    public final LynxUI $ui;

    public LynxBehaviorFactory$createLynxBehavior$1$createUI$2$1(LynxMethodHolder lynxMethodHolder, LynxUI lynxUI) {
        this.$wrapper = lynxMethodHolder;
        this.$ui = lynxUI;
    }

    public final void dispatchMethod(String str, ReadableMap readableMap, Callback callback) {
        // An unknown name ends here: no method is called and the callback is not invoked.
        Method method = (Method) this.$wrapper.getUIMethods().get(str);
        if (method != null) {
            try {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length == 0) {
                    invokeWithHooks(method, this.$wrapper, new Object[0]);
                } else if (parameterTypes.length == 1) {
                    // Parameter types must match exactly, so a subtype or any other single type
                    // leads to no call at all.
                    Class<?> cls = parameterTypes[0];
                    if (Intrinsics.areEqual(cls, ReadableMap.class)) {
                        invokeWithHooks(method, this.$wrapper, new Object[]{readableMap});
                    } else if (Intrinsics.areEqual(cls, Callback.class)) {
                        invokeWithHooks(method, this.$wrapper, new Object[]{callback});
                    } else if (Intrinsics.areEqual(cls, ReadableMapWrapper.class)) {
                        invokeWithHooks(method, this.$wrapper, new Object[]{LynxAdapterKt.mapWrapper(readableMap)});
                    } else if (Intrinsics.areEqual(cls, CallbackWrapper.class)) {
                        invokeWithHooks(method, this.$wrapper, new Object[]{LynxAdapterKt.callbackWrapper(callback)});
                    }
                } else if (parameterTypes.length == 2) {
                    // Order matters: (ReadableMap, Callback) matches, while (Callback,
                    // ReadableMap) or a raw-and-wrapped mix matches nothing and makes no call.
                    if (Intrinsics.areEqual(parameterTypes[0], ReadableMap.class) && Intrinsics.areEqual(parameterTypes[1], Callback.class)) {
                        invokeWithHooks(method, this.$wrapper, new Object[]{readableMap, callback});
                    } else if (Intrinsics.areEqual(parameterTypes[0], ReadableMapWrapper.class) && Intrinsics.areEqual(parameterTypes[1], CallbackWrapper.class)) {
                        invokeWithHooks(method, this.$wrapper, new Object[]{LynxAdapterKt.mapWrapper(readableMap), LynxAdapterKt.callbackWrapper(callback)});
                    }
                } else {
                    // With three or more parameters the method is not called; instead the wrapped
                    // callback, when present, is invoked with 4.
                    CallbackWrapper wrapCallback = LynxAdapterKt.callbackWrapper(callback);
                    if (wrapCallback != null) {
                        wrapCallback.invoke(4);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dispatchUiMethod(LynxUI<? extends View> lynxUI, String method, ReadableMap readableMap, Callback callback) {
        // The UI argument is dropped; the holder captured at construction is always the target.
        dispatchMethod(method, readableMap, callback);
    }

    @Override
    public void invoke(LynxBaseUI lynxBaseUI, String method, ReadableMap readableMap, Callback callback) {
        // Same cast-and-forward as the superclass; a LynxBaseUI that is not a LynxUI throws
        // ClassCastException, which is not caught here.
        dispatchUiMethod((LynxUI) lynxBaseUI, method, readableMap, callback);
    }

    // Reflective call routed through the API monitoring hooks, which may supply the result instead.
    public static Object invokeWithHooks(Method method, Object receiver, Object[] args) throws IllegalAccessException,
            InvocationTargetException {
        // afterCall runs only when the method was actually invoked and did not throw. When
        // pair.first is true, invoke is skipped altogether.
        ApiNames.enter(110000);
        // beforeCall gets the receiver and the argument array bundled together; the Pair it
        // returns decides whether the real call happens.
        Pair pair = ApiNames.beforeCall(method, new Object[]{receiver, args}, 110000, "java.lang.Object", true,
                "com_bytedance_ies_bullet_lynx_adapter_impl_LynxBehaviorFactory$createLynxBehavior$1$createUI$2$1_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        if ((Boolean) pair.first) {
            return pair.second;
        }
        Object result = method.invoke(receiver, args);
        ApiNames.afterCall(result, method, new Object[]{receiver, args}, 110000,
                "com_bytedance_ies_bullet_lynx_adapter_impl_LynxBehaviorFactory$createLynxBehavior$1$createUI$2$1_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        return result;
    }
}
