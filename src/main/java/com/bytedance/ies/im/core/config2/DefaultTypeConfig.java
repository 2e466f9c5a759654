/*
 * Holds a default type code of 1 and a flag that DefaultTypeConfigProvider computes on the first
 * isFlagEnabled call. The flag is true when the int read for this class equals defaultType.
 * Kotlin's lazy caches that result, so assigning a new defaultType afterwards does not change what
 * isFlagEnabled returns.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.a.a_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DefaultTypeConfig {
    public static final DefaultTypeConfig instance;

    static {
        PropertyReference1Impl valueReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DefaultTypeConfig.class), "value", "getValue()Z");

        KProperty[] properties = new KProperty[]{Reflection.property1(valueReference)};
        propertyDelegates = properties;
        instance = new DefaultTypeConfig();
    }

    public static final KProperty[] propertyDelegates;

    @a_2
    public static int defaultType = 1;

    public static final Lazy flagLazy = LazyKt.lazy(DefaultTypeConfigProvider.instance);

    public final int getDefaultType() {
        return defaultType;
    }

    public final boolean isFlagEnabled() {
        return ((Boolean) (flagLazy.getValue())).booleanValue();
    }
}
