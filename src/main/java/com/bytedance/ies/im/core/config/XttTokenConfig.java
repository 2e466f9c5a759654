/*
 * Exposes one boolean setting through a singleton; the first getUseXttToken call runs
 * XttTokenLoader through a Kotlin lazy holder, and every later call returns that cached result, so
 * settings changes made afterwards are not seen.
 */
package com.bytedance.ies.im.core.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class XttTokenConfig {
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(XttTokenConfig.class), "useXttToken", "getUseXttToken()Z"))};
    public static final XttTokenConfig INSTANCE = new XttTokenConfig();
    public static final Lazy lazyUseXttToken = LazyKt.lazy(XttTokenLoader.INSTANCE);

    public final boolean getUseXttToken() {
        return ((Boolean) lazyUseXttToken.getValue()).booleanValue();
    }
}
