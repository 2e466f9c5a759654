/*
 * Exposes one boolean that LazyBoolSwitchEtaProvider computes on the first isEnabled call and
 * Kotlin's lazy caches. No constant or default is declared, so the result depends entirely on the
 * provider's read.
 */
package com.bytedance.ies.im.core.config2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LazyBoolSwitchEta {
    public static final LazyBoolSwitchEta instance;

    static {
        PropertyReference1Impl valueReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LazyBoolSwitchEta.class), "value", "getValue()Z");

        KProperty[] properties = new KProperty[]{Reflection.property1(valueReference)};
        propertyDelegates = properties;
        instance = new LazyBoolSwitchEta();
    }

    public static final KProperty[] propertyDelegates;

    public static final Lazy valueLazy = LazyKt.lazy(LazyBoolSwitchEtaProvider.instance);

    public final boolean isEnabled() {
        return ((Boolean) (valueLazy.getValue())).booleanValue();
    }

}
