// Stand-in for the Lynx adapter (the Lynx engine is not served): a custom element as its host writes it:
// it makes the element's view, takes its properties (getPropSetter) and keeps the methods a page
// may call, by name (getUIMethods).
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

import android.content.Context;
import android.view.View;

import com.bytedance.ies.lynx.lynx_adapter.prop.PropSetter;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LynxMethodHolder<T extends View> {
    private final Map<String, Method> uiMethods = new LinkedHashMap<>();

    public abstract T createView(Context context);

    public T createView(Context context, Object param) {
        return createView(context);
    }

    public PropSetter getPropSetter() {
        return null;
    }

    public final Map<String, Method> getUIMethods() {
        return uiMethods;
    }
}
