/*
 * Adapts a LynxComponentConfig to the platform behavior type: each factory override asks the
 * config for a node, shadow node or UI and converts the result through LynxAdapterKt. UI creation
 * also scans the holder's class by reflection. Prop-annotated methods are mapped by their declared
 * prop name, and UI-method-annotated ones go into the holder's UI-method map, keyed by Java method
 * name. When that map is non-empty, an invoker bound to the holder and the new UI goes into
 * LynxUIMethodsExecutor's static map, keyed by the UI's class, so later UI-method calls for that
 * class reach the holder.
 */
package com.bytedance.ies.bullet.lynx_adapter_impl;

import android.content.Context;

import com.bytedance.ies.lynx.lynx_adapter.annotation.LynxPropWrapper;
import com.bytedance.ies.lynx.lynx_adapter.annotation.LynxUIMethodWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.ContextWrapper2;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.LynxComponentConfig;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.LynxMethodHolder;
import com.lynx.tasm.behavior.j;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxFlattenUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.utils.LynxUIMethodsExecutor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TypeCastException;

/**
 * Behavior whose nodes and UIs come from a LynxComponentConfig, converted through LynxAdapterKt.
 */
@Metadata
public final class LynxBehavior extends com.lynx.tasm.behavior.a_2 {
    /**
     * Source of every node and UI this behavior creates; the config is asked again on each factory
     * call.
     */
    public final LynxComponentConfig config;

    /**
     * Tag name and flatten flag go to the superclass; LynxBehaviorFactory reads both from this
     * same config.
     */
    public LynxBehavior(LynxComponentConfig config, String tagName, boolean flatten) {
        super(tagName, flatten);
        this.config = config;
    }

    @Override
    public ShadowNode a() {
        return LynxAdapterKt.createShadowNode(this.config.createShadowNode());
    }

    @Override
    public com.lynx.tasm.a_2 b() {
        return LynxAdapterKt.toPlatformObject(this.config.createLynxNode());
    }

    @Override
    public LynxFlattenUI b(j context) {
        return LynxAdapterKt.flattenUI(this.config.createFlattenUI(context));
    }

    /**
     * Builds the holder from the config, wrapping the base context in a ContextWrapper2. It then
     * collects the annotated methods, converts the holder into a LynxUI and registers its UI
     * methods. The UI is returned even when registration fails.
     */
    @Override
    public LynxUI<?> a(j context) {
        Context baseContext = context.getBaseContext();
        LynxMethodHolder holder = this.config.createUI(new ContextWrapper2(baseContext));
        // Maps prop name to setter method in insertion order. A later method with the same prop
        // name replaces the earlier one.
        Map linkedHashMap = new LinkedHashMap();
        // getDeclaredMethods returns only methods declared on the holder's own class, so inherited
        // annotated methods are not picked up.
        Method[] declaredMethods = holder.getClass().getDeclaredMethods();
        Collection<Method> arrayList = new ArrayList<>();
        // Keep only the methods annotated as a prop setter or a UI method.
        for (Method method : declaredMethods) {
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            // Starts true and is cleared only when the scan reaches the end without meeting either
            // annotation.
            boolean annotated = true;
            while (true) {
                if (i >= length) {
                    annotated = false;
                    break;
                }
                Annotation annotation = annotations[i];
                if (annotation instanceof LynxPropWrapper) {
                    break;
                }
                if (annotation instanceof LynxUIMethodWrapper) {
                    break;
                }
                i++;
            }
            if (annotated) {
                arrayList.add(method);
            }
        }
        // A method that carries both annotations is entered in both maps.
        for (Method method2 : arrayList) {
            Annotation[] annotations2 = method2.getAnnotations();
            int length2 = annotations2.length;
            int i2 = 0;
            Annotation annotation2;
            while (true) {
                if (i2 < length2) {
                    annotation2 = annotations2[i2];
                    if (annotation2 instanceof LynxPropWrapper) {
                        break;
                    }
                    i2++;
                } else {
                    annotation2 = null;
                    break;
                }
            }
            Annotation annotation = annotation2;
            if (annotation != null) {
                LynxPropWrapper lynxPropWrapper = (LynxPropWrapper) annotation;
                // The key is the annotation's name, not the method name: a method setColor
                // annotated with name "color" is stored under "color".
                linkedHashMap.put(lynxPropWrapper.name(), method2);
            }
            Annotation[] annotations3 = method2.getAnnotations();
            int length3 = annotations3.length;
            int i3 = 0;
            Annotation annotation3;
            while (true) {
                if (i3 >= length3) {
                    annotation3 = null;
                    break;
                }
                annotation3 = annotations3[i3];
                if (annotation3 instanceof LynxUIMethodWrapper) {
                    break;
                }
                i3++;
            }
            if (annotation3 != null) {
                // The key is the Java method name, so among overloads sharing a name only the last
                // one scanned is kept.
                holder.getUIMethods().put(method2.getName(), method2);
            }
        }
        // Created only for the side effects of its constructor.
        new PropertyDispatcher(holder, linkedHashMap);
        LynxUI ui = LynxAdapterKt.createLynxUI(holder, context);
        try {
            // Registration is skipped when the holder has no UI methods.
            if (!holder.getUIMethods().isEmpty()) {
                // Register an invoker for this UI class in the executor's static invoker map.
                Field uiMethodsMapField = LynxUIMethodsExecutor.class.getDeclaredField("a");
                uiMethodsMapField.setAccessible(true);
                // The field is static, hence the null receiver.
                Object obj = uiMethodsMapField.get(null);
                if (obj != null) {
                    ((HashMap) obj).put(ui.getClass(), new LynxBehaviorFactory$createLynxBehavior$1$createUI$2$1(holder, ui));
                } else {
                    // A null map ends in this exception, which the catch below prints like any
                    // reflection failure. The UI is then returned without an invoker.
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ui;
    }
}
