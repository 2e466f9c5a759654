/*
 * Exposes a boolean that LazyBoolSwitchBetaProvider computes on the first isEnabled call; the
 * value is cached for later calls. The constant enabled is true and marked @a_2(a = true), but
 * isEnabled returns only the value read for this class.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.a.a_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LazyBoolSwitchBeta {
    public static final LazyBoolSwitchBeta instance;

    static {
        PropertyReference1Impl valueReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LazyBoolSwitchBeta.class), "value", "getValue()Z");

        KProperty[] properties = new KProperty[]{Reflection.property1(valueReference)};
        propertyDelegates = properties;
        instance = new LazyBoolSwitchBeta();
    }

    public static final KProperty[] propertyDelegates;

    @a_2(a = true)
    public static final boolean enabled = true;

    public static final Lazy valueLazy = LazyKt.lazy(LazyBoolSwitchBetaProvider.instance);

    public final boolean isEnabled() {
        return ((Boolean) (valueLazy.getValue())).booleanValue();
    }

}
