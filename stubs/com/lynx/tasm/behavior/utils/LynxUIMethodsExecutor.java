// Stand-in for the Lynx engine (the Lynx renderer is not served): calls the methods a page asks of UI
// elements, through the invoker kept for each element class (a).
package com.lynx.tasm.behavior.utils;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;

import java.util.HashMap;

public final class LynxUIMethodsExecutor {
    private static final HashMap<Class<?>, a_2> a = new HashMap<>();

    private LynxUIMethodsExecutor() {
    }

    public static void register(Class<?> uiClass, a_2 invoker) {
        a.put(uiClass, invoker);
    }

    /** Calls a method of an element; a method the element has no invoker for answers 3. */
    @SuppressWarnings("unchecked")
    public static void invoke(LynxBaseUI ui, String method, ReadableMap params, Callback callback) {
        for (Class<?> cls = ui.getClass(); cls != null; cls = cls.getSuperclass()) {
            a_2 invoker = a.get(cls);
            if (invoker != null) {
                invoker.invoke(ui, method, params, callback);
                return;
            }
        }
        callback.invoke(3);
    }
}
