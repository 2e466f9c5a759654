/*
 * Exposes one int level that IntSettingConfigBetaProvider reads on the first getLevelValue call;
 * the value is cached afterwards. enabledLevel (1) and defaultLevel (2) are compile-time
 * constants. The static block sits last and runs after levelLazy is created, which is harmless
 * because creating the lazy does not call the provider.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.a.a_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class IntSettingConfigBeta {
    public static final IntSettingConfigBeta instance;


    public static final KProperty[] propertyDelegates;

    @a_2(a = true)
    public static final int enabledLevel = 1;

    @a_2
    public static final int defaultLevel = 2;

    public static final Lazy levelLazy = LazyKt.lazy(IntSettingConfigBetaProvider.instance);

    public final int getLevelValue() {
        return ((Number) (levelLazy.getValue())).intValue();
    }

    static {
        PropertyReference1Impl valueReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntSettingConfigBeta.class), "value", "getValue()I");

        KProperty[] properties = new KProperty[]{Reflection.property1(valueReference)};
        propertyDelegates = properties;
        instance = new IntSettingConfigBeta();
    }

}
