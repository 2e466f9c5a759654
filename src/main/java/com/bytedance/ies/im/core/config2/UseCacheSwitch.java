/*
 * Exposes a single boolean that UseCacheSwitchProvider computes on the first isUseCache call;
 * Kotlin's lazy then caches it. propertyDelegates holds a reflective reference to a property named
 * useCache with getter getUseCache()Z.
 */
package com.bytedance.ies.im.core.config2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UseCacheSwitch {
    public static final UseCacheSwitch instance;

    static {
        PropertyReference1Impl useCacheReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UseCacheSwitch.class), "useCache", "getUseCache()Z");

        KProperty[] properties = new KProperty[]{Reflection.property1(useCacheReference)};
        propertyDelegates = properties;
        instance = new UseCacheSwitch();
    }

    public static final KProperty[] propertyDelegates;

    public static final Lazy useCacheLazy = LazyKt.lazy(UseCacheSwitchProvider.instance);

    public final boolean isUseCache() {
        return ((Boolean) (useCacheLazy.getValue())).booleanValue();
    }
}
