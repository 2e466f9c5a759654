/*
 * Exposes one int that IntSettingConfigAlphaProvider reads the first time getConfigValue is
 * called, after which Kotlin's lazy returns the cached value. No default is defined here, so the
 * value is whatever d_2.a().b returns for this class.
 */
package com.bytedance.ies.im.core.config2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class IntSettingConfigAlpha {
    public static final IntSettingConfigAlpha instance;

    static {
        PropertyReference1Impl valueReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntSettingConfigAlpha.class), "value", "getValue()I");

        KProperty[] properties = new KProperty[]{Reflection.property1(valueReference)};
        propertyDelegates = properties;
        instance = new IntSettingConfigAlpha();
    }

    public static final KProperty[] propertyDelegates;

    public static final Lazy valueLazy = LazyKt.lazy(IntSettingConfigAlphaProvider.instance);

    public final int getConfigValue() {
        return ((Number) (valueLazy.getValue())).intValue();
    }

}
