/*
 * Exposes one boolean that LazyBoolSwitchAlphaProvider computes on the first isEnabled call.
 * Kotlin's lazy, in its default synchronized mode, then hands the cached value to every caller on
 * any thread. No default is declared here, so the answer comes only from the provider.
 */
package com.bytedance.ies.im.core.config2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LazyBoolSwitchAlpha {
    public static final LazyBoolSwitchAlpha instance;

    static {
        PropertyReference1Impl valueReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LazyBoolSwitchAlpha.class), "value", "getValue()Z");

        KProperty[] properties = new KProperty[]{Reflection.property1(valueReference)};
        propertyDelegates = properties;
        instance = new LazyBoolSwitchAlpha();
    }

    public static final KProperty[] propertyDelegates;

    public static final Lazy valueLazy = LazyKt.lazy(LazyBoolSwitchAlphaProvider.instance);

    public final boolean isEnabled() {
        return ((Boolean) (valueLazy.getValue())).booleanValue();
    }

}
